/*
 * Publish callback that turns progress and finish events into CreationObserver entries registered
 * in CreationObservers under the model's creation id. Progress is reported only when a creation id
 * is found, while a finish always registers an entry and then works on
 * CreationObservers.publishIds under CreationObservers.lock. reportCreation seeds an entry at
 * progress 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import java.util.Set;

import X._12v3;

// Forwards publish progress and results to CreationObservers, keyed by creation id.
public final class PublishProgressReporter extends PublishCallbackBase {

    @Override
    public final void onProgress(int progress, java.lang.Object progressInfo) {
        PublishModel publishModel = null;
        String creationId;
        // Only a PublishProgressInfo carries a model; any other progressInfo, or a model without a
        // creationId, leaves creationId empty.
        if (progressInfo instanceof PublishProgressInfo) {
            PublishProgressInfo info = (PublishProgressInfo) progressInfo;
            if (info != null) {
                publishModel = info.model;
            }
        }
        if (publishModel == null || (creationId = publishModel.creationId) == null) {
            creationId = "";
        }
        // Example: progress 45 with creationId c1 registers CreationObserver(45, 2) under c1,
        // while an empty id registers nothing.
        if (creationId.length() > 0) {
            CreationObservers.addObserver(creationId, new CreationObserver(progress, 2));
        }
    }

    @Override
    public final void onFinish(FinishResult result, java.lang.Object obj, PublishModel publishModel) {
        String creationId = publishModel != null ? publishModel.creationId : null;
        if (creationId == null) {
            creationId = "";
        }
        // Unlike onProgress, an entry is registered even when creationId is empty; a
        // SuccessResult18 maps to 100 and every other result, null included, to -1.
        if (result instanceof SuccessResult18) {
            CreationObservers.addObserver(creationId, new CreationObserver(100, result));
        } else {
            CreationObservers.addObserver(creationId, new CreationObserver(-1, result));
        }
        // Drop the finished publish id from the tracked set.
        synchronized (CreationObservers.lock) {
            Set<String> publishIds = CreationObservers.publishIds;
            String publishId = publishModel != null ? publishModel.publishId : null;
            // The publish id is null when publishModel is null, and that null is what gets passed
            // to remove.
            _12v3.LIZ(publishIds).remove(publishId);
        }
    }

    @Override
    public final void onStageUpdate(String publishId, PublishStage stage, java.lang.Object extra) {
        // Adds nothing beyond the inherited stage handling.
        super.onStageUpdate(publishId, stage, extra);
    }

    public static final void reportCreation(PublishModel publishModel) {
        // publishModel must be non-null; its creationId gets an entry at progress 0.
        CreationObservers.addObserver(publishModel.creationId, new CreationObserver(0, 2));
    }

}
