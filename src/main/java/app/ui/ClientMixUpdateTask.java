/*
 * Captures the arguments of a mix-stream update so ClientStreamMixer.updateMixStream can run
 * later, on whatever thread executes this Runnable. run forwards every captured value, always
 * passes false for the alternate-image flag, and wraps the call in trace begin and end markers.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ClientMixUpdateTask implements Runnable {
    public final List regions;
    public final String key;
    public final boolean updateLayout;
    public final boolean updateImage;
    public final Map paramMap;
    public final MixStreamParams streamParams;
    public final DisposableMixParams disposableParams;
    public final AsrTaskMode taskMode;
    public final ClientStreamMixer mixer;

    @Override
    public final void run() {
        TraceSection.begin("ClientStreamMixer@38ce.updateMixStream$1");
        try {
            mixer.updateMixStream(regions, key, updateLayout, updateImage, false, paramMap, streamParams, disposableParams, taskMode);
        } catch (Throwable e) {
            // Throwables that ExceptionFilter marks for suppression are dropped, so the trace end
            // below still runs. All other throwables are rethrown.
            if (!ExceptionFilter.shouldSuppress(e)) throw e;
        }

        TraceSection.end("ClientStreamMixer@38ce.updateMixStream$1");
    }

    /**
     * Stores references only, so the regions list and param map are read when run executes.
     * Changes the caller makes before then are included in the update.
     */
    public ClientMixUpdateTask(ClientStreamMixer mixer, List regions, String key, boolean updateLayout, boolean updateImage, Map paramMap, MixStreamParams streamParams, DisposableMixParams disposableParams, AsrTaskMode taskMode) {
        this.mixer = mixer;
        this.regions = regions;
        this.key = key;
        this.updateLayout = updateLayout;
        this.updateImage = updateImage;
        this.paramMap = paramMap;
        this.streamParams = streamParams;
        this.disposableParams = disposableParams;
        this.taskMode = taskMode;
    }
}
