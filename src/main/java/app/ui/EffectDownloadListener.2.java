/*
 * Tracks one effect download for a resource. Each callback updates the shared ResourceState, and
 * start, success and failure also post a runnable to the registry's main-looper handler so the
 * caller's callbacks run on the main thread. The state goes from downloading at progress 0,
 * through fractional progress, to either ready at progress 1 with a stored path and effect id, or
 * not ready at progress 0. Progress events only change the state and notify no callback.
 */
package app.ui;

import Y.FailRunnable;
import Y.StartRunnable;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectDownloadListener implements LiveEffectCallback {
    public final Function2<String, String, Unit> callback;
    public final FourArgCallback<Boolean, String, String, String, Unit> completion;
    public final DownloadStateRegistry registry;
    public final String resourceId;
    public final ResourceState state;
    public final String key;

    public EffectDownloadListener(String str, ResourceState resourceState, DownloadStateRegistry downloadStateRegistry, PlayerStateNotifier onProgress, String str2, PlayerStateCallback completion) {
        resourceId = str;
        state = resourceState;
        registry = downloadStateRegistry;
        callback = onProgress;
        key = str2;
        this.completion = completion;
    }

    @Override
    public void onStart(LiveEffect liveEffect) {
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("resourceId: ").append(resourceId).append(" download started"));
        ResourceState resourceState = state;
        // Reset at start so a ready flag or progress left over from an earlier attempt is not seen
        // while this download runs.
        resourceState.progress = 0.0f;
        resourceState.isReady = false;
        resourceState.downloading = true;
        BPEAHandler bPEAHandler = registry.handler;
        Function2<String, String, Unit> onProgress = callback;
        String str = key;
        String str2 = resourceId;
        // Posted rather than called directly so the progress callback runs on the handler's main
        // looper and receives the key and resource id.
        ViewUtils.postRunnable(bPEAHandler, new StartRunnable(onProgress, str, str2, 0));
    }

    @Override
    public void onProgress(LiveEffect liveEffect, int i, long j) {
        // Converts a percentage to a fraction, so 45 becomes 0.45.
        state.progress = ((float) i) / 100.0f;
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("resourceId: ").append(resourceId).append(" download progress: ").append(i).append('%'));
    }

    @Override
    public void onDownloaded(LiveEffect liveEffect) {
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("resourceId: ").append(resourceId).append(" download success: ").append(liveEffect != null ? liveEffect.getFilePath() : null).append(", ").append(liveEffect != null ? liveEffect.getResourceInfo() : null));
        ResourceState resourceState = state;
        resourceState.resourcePath = liveEffect != null ? liveEffect.getFilePath() : null;
        // With a null effect this stores the text "null" and not a null reference, because
        // String.valueOf of a null object returns "null".
        resourceState.effectId = String.valueOf(liveEffect != null ? Long.valueOf(liveEffect.getEffectId()) : null);
        String str = state.resourcePath;
        // The completion callback gets an empty string when no path is known, while the state
        // itself keeps the null.
        if (str == null) {
            str = "";
        }
        // Ready, full progress and not-downloading are all set before the post, so code that reads
        // the state from the callback sees it as finished.
        resourceState.isReady = true;
        resourceState.progress = 1.0f;
        resourceState.downloading = false;
        BPEAHandler bPEAHandler = registry.handler;
        FourArgCallback<Boolean, String, String, String, Unit> fourArgCallback = completion;
        String str2 = key;
        String str3 = resourceId;
        ViewUtils.postRunnable(bPEAHandler, new GameDownloadSuccessRunnable(fourArgCallback, str2, str3, str));
    }

    @Override
    public void onFail(LiveEffect liveEffect, ExceptionResult exceptionResult) {
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("resourceId: ").append(resourceId).append(" download failed: ").append(exceptionResult != null ? exceptionResult.getMsg() : null));
        ResourceState resourceState = state;
        // On failure the state goes back to not ready with no progress, so the resource reads as
        // not downloaded.
        resourceState.isReady = false;
        resourceState.progress = 0.0f;
        resourceState.downloading = false;
        BPEAHandler bPEAHandler = registry.handler;
        FourArgCallback<Boolean, String, String, String, Unit> fourArgCallback = completion;
        String str = key;
        String str2 = resourceId;
        // Failure is reported through the same completion callback as success, but by a different
        // runnable.
        ViewUtils.postRunnable(bPEAHandler, new FailRunnable(fourArgCallback, str, str2, 0));
    }
}
