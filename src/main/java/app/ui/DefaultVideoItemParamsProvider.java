/*
 * Adapts two suppliers into a VideoItemSource: one gives the current VideoItemParams, whose Aweme
 * supplies the author id and log id, and an optional second one gives the scene. Each getter calls
 * its supplier again, so results follow the params at the time of the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.jvm.functions.Function0;

public final class DefaultVideoItemParamsProvider implements VideoItemSource<VideoItemParams> {

    public final Function0<VideoItemParams> paramsProvider;

    /**
     * May be null, in which case getScene returns an empty string.
     */
    public final Function0<String> sceneProvider;

    public DefaultVideoItemParamsProvider(Function0<? extends VideoItemParams> paramsProvider,
                                          Function0<String> sceneProvider) {
        this.paramsProvider = (Function0<VideoItemParams>) paramsProvider;
        this.sceneProvider = sceneProvider;
    }

    @Override
    public final VideoItemParams getVideoItemParams() {
        return this.paramsProvider.invoke();
    }

    @Override
    public final String getAuthorId() {
        String authorId;
        VideoItemParams videoItemParams = this.paramsProvider.invoke();
        if (videoItemParams == null) {
            authorId = null;
        } else {
            Aweme aweme = videoItemParams.getAweme();
            // This is the Aweme's aid; it is null when the params or the Aweme is missing, with no
            // empty-string fallback.
            authorId = aweme == null ? null : aweme.getAid();
        }
        return authorId;
    }

    @Override
    public final String getLogId() {
        String logId;
        VideoItemParams videoItemParams = this.paramsProvider.invoke();
        if (videoItemParams == null) {
            logId = null;
        } else {
            Aweme aweme = videoItemParams.getAweme();
            logId = aweme == null ? null : aweme.getRequestId();
        }
        // Missing params, a missing Aweme or a missing request id all end as an empty string, so
        // this never returns null.
        if (logId == null) {
            logId = "";
        }
        return logId;
    }

    @Override
    public final String getScene() {
        String scene;
        Function0<String> function = this.sceneProvider;
        // A null supplier and a supplier that returns null both fall through to an empty scene.
        if (function != null && (scene = function.invoke()) != null) {
            return scene;
        }
        return "";
    }
}
