/*
 * Receives download lifecycle callbacks for effects on behalf of a BeautyDownloadPanel and keeps
 * that panel's downloadingIds set in step with them. onStart adds the effect's resource id, and
 * both onDownloaded and onFail remove it, so the set holds the downloads in flight. Both end
 * callbacks log under the EffectMonitor#BeautyDownload tag and pass the outcome to the panel's
 * reportResult with the panel's startTime. Only the success path clears the EffectRepository busy
 * flag. onProgress only logs.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

public final class BeautyDownloadListener implements LiveEffectCallback {

    public final BeautyDownloadPanel owner;

    public BeautyDownloadListener(BeautyDownloadPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloaded(LiveEffect effect) {
        Object effectId;
        if (effect != null) {
            effectId = effect.getEffectId();
        } else {
            effectId = null;
        }
        Logger20.logDebug("EffectMonitor#BeautyDownload", "suc: " + effectId);
        BeautyDownloadPanel beautyDownloadPanel = owner;
        // startTime is read from the panel when the callback fires, not when this listener was
        // built.
        beautyDownloadPanel.reportResult(beautyDownloadPanel.startTime, effect, true);
        // Only success clears the busy flag; onFail leaves it unchanged.
        EffectRepository.getInstance().setBusy(false);

        String resourceId;
        if (effect != null) {
            resourceId = effect.getResourceId();
            // A null effect or null resource id is skipped, so nothing is removed for it.
            if (resourceId != null) {
                owner.downloadingIds.remove(resourceId);
            }
        }
    }

    @Override
    public void onProgress(LiveEffect effect, int progress, long total) {
        Logger20.logDebug("EffectMonitor#BeautyDownload", "progress: " + progress);
    }

    @Override
    public void onStart(LiveEffect effect) {
        if (effect != null) {
            String resourceId = effect.getResourceId();
            if (resourceId != null) {
                owner.downloadingIds.add(resourceId);
            }
        }
    }

    @Override
    public void onFail(LiveEffect effect, ExceptionResult error) {
        Long effectId;
        Integer err;
        String msg;
        // Builds "failed: <effectId>,<code>,<msg>", and each missing part prints as null; for
        // example effect 42 with a null error gives "failed: 42,null,null".
        StringBuilder builder = new StringBuilder();
        builder.append("failed: ");
        if (effect != null) {
            effectId = effect.getEffectId();
        } else {
            effectId = null;
        }
        builder.append(effectId);
        builder.append(',');
        if (error != null) {
            err = error.getErrorCode();
        } else {
            err = null;
        }
        builder.append(err);
        builder.append(',');
        if (error != null) {
            msg = error.getMsg();
        } else {
            msg = null;
        }
        builder.append(msg);

        Logger20.logDebug("EffectMonitor#BeautyDownload", builder.toString());

        String resourceId;
        // The id is removed before the result is reported, the reverse of the order in
        // onDownloaded.
        if (effect != null) {
            resourceId = effect.getResourceId();
            if (resourceId != null) {
                owner.downloadingIds.remove(resourceId);
            }
        }

        BeautyDownloadPanel beautyDownloadPanel = owner;
        beautyDownloadPanel.reportResult(beautyDownloadPanel.startTime, effect, false);
    }
}
