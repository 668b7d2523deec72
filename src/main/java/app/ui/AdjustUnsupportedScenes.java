/*
 * Lists the template scenes where adjust editing is unsupported, read on each call from a settings
 * array that falls back to every scene name. With the fallback, TEMPLATE_ANCHOR is in the list, so
 * isTemplateAnchorUnsupported returns true.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class AdjustUnsupportedScenes {
    public static final String[] sceneNames;

    static {
        // Builds the fallback once from every TemplateSceneName value, in enum order.
        TemplateSceneName[] scenes;
        ArrayList names = new ArrayList((scenes = TemplateSceneName.values()).length);
        for (TemplateSceneName scene : scenes) {
            names.add(scene.getSceneName());
        }

        sceneNames = (String[]) names.toArray(new String[0]);
    }

    public static final List getSceneNames() {

        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        Object[] configured = (Object[]) settingsManager.getArray("studio_editor_pro_adjust_unsupport_template_scenes", sceneNames);

        // A null from settings also means the full fallback list.
        if (configured == null) {
            configured = sceneNames;
        }

        return ArrayUtils.toList(configured);
    }

    public static final boolean isTemplateAnchorUnsupported() {
        return getSceneNames().contains(TemplateSceneName.TEMPLATE_ANCHOR.getSceneName());
    }
}
