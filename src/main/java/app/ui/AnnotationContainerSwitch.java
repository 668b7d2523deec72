/*
 * Decides whether a feed component key supports the annotation container, based on a lazily held
 * AnnotationContainerConfig. If the config is enabled for all scenes, every key is supported.
 * Otherwise the key is mapped to a scene name through ComponentPriorityConfig.sceneKeyMap, and
 * that name must appear in the config's supported scenes.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.AnnotationContainerConfig;

import java.util.List;

public final class AnnotationContainerSwitch {
    public static final LazyValue configHolder;
    public static final AnnotationContainerConfig defaultConfig;

    static {
        AnnotationContainerConfig annotationContainerConfig = new AnnotationContainerConfig(false, null, false, 7, null);
        defaultConfig = annotationContainerConfig;
        // The config may come back null from getValue(), and every check below treats null as
        // disabled.
        configHolder = LazyFactory.create(LambdaRegistry.get(260));
    }

    public static boolean isAnnotationSupported(String fcpKey) {
        String str;
        AnnotationContainerConfig value = (AnnotationContainerConfig) configHolder.getValue();
        if (value != null && value.enable) {
            AnnotationContainerConfig value2 = (AnnotationContainerConfig) configHolder.getValue();
            if (value2 != null && value2.enableAllScenes) {
                return true;
            }
        }
        // Keys absent from sceneKeyMap fall into the scene name "other_scene", so they are
        // supported only if that name is listed.
        String str2 = ComponentPriorityConfig.sceneKeyMap.get(fcpKey);
        if (str2 == null) {
            str = "other_scene";
        } else {
            str = str2;
        }
        StringBuilder builder = StringBuilderUtils.newBuilder().append("target Fcp key: ").append(str).append("; support:");
        AnnotationContainerConfig configForText = (AnnotationContainerConfig) configHolder.getValue();
        List<String> supportScenes;
        String supportText;
        if (configForText != null && (supportScenes = configForText.supportScenes) != null) {
            supportText = CollectionUtils.joinToString(supportScenes, null, null, null, null, 63);
        } else {
            supportText = null;
        }
        // The description text is built but its result is not used.
        StringBuilderUtils.toStringOf(builder.append(supportText));
        // Without enableAllScenes, the result is true only when enable is set and supportScenes
        // contains the scene name. For example, enable=true with supportScenes=["a"] gives false
        // for scene "other_scene" and true for scene "a".
        AnnotationContainerConfig value3 = (AnnotationContainerConfig) configHolder.getValue();
        if (value3 == null || !value3.enable) {
            return false;
        }
        AnnotationContainerConfig value4 = (AnnotationContainerConfig) configHolder.getValue();
        if (value4 == null || value4.supportScenes == null || !value4.supportScenes.contains(str)) {
            return false;
        }
        return true;
    }
}
