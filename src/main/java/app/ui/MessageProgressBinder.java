/*
 * Pushes upload progress for a media message into a MediaThumbnailController. The first
 * bindProgress unregisters the controller's listener once and remembers that. resetListener
 * registers it again and clears the flag, so the next bind unregisters it anew. Progress comes
 * from the upload tracker while status is 0, is fixed at 99 when status is 1, and is left alone
 * otherwise.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class MessageProgressBinder implements MediaMarker2 {
    public final MediaThumbnailController presenter;
    public boolean listenerUnregistered;

    public MessageProgressBinder(MediaThumbnailController presenter) {
        this.presenter = presenter;
    }

    public final void bindProgress(MessageStatusProvider statusProvider, List<? extends Object> payloads) {
        if (!this.listenerUnregistered) {
            this.presenter.unregisterListener();
            this.listenerUnregistered = true;
        }

        // With payloads, only a PayloadWrapper holding a MediaDiffPayload whose visible or content
        // flag is set triggers an update; the first such wrapper decides and the rest are ignored.
        if (payloads != null && !payloads.isEmpty()) {
            List<PayloadWrapper> payloadWrappers = new ArrayList<>();
            for (Object payload : payloads) {
                if (payload instanceof PayloadWrapper) {
                    payloadWrappers.add((PayloadWrapper) payload);
                }
            }
            // Non-empty payloads with no wrappers cause no update at all, unlike an empty or null
            // list.
            if (payloadWrappers.isEmpty()) {
                return;
            }
            for (PayloadWrapper wr : payloadWrappers) {
                Object payload = wr.payload;
                MediaDiffPayload diff = payload instanceof MediaDiffPayload ? (MediaDiffPayload) payload : null;
                if (diff != null && (diff.visible || diff.content)) {
                    if (statusProvider.getMsgStatus() != 0) {
                        if (statusProvider.getMsgStatus() == 1) {
                            this.presenter.onProgress(99);
                            return;
                        }
                        return;
                    }
                    this.presenter.onProgress(
                            ChatInitHolder.instance.getClient().getUploadTracker().getProgress(statusProvider.getUuid())
                    );
                    return;
                }
            }
            return;
        }

        if (statusProvider.getMsgStatus() == 0) {
            this.presenter.onProgress(
                    ChatInitHolder.instance.getClient().getUploadTracker().getProgress(statusProvider.getUuid())
            );
        } else if (statusProvider.getMsgStatus() == 1) {
            this.presenter.onProgress(99);
        }
    }

    public final void resetListener() {
        this.presenter.registerListener();
        this.listenerUnregistered = false;
    }
}
