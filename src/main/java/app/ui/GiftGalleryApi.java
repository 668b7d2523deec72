/*
 * Suspend-style gift gallery fetch for a room, guest mode, identity, anchor and last gift group
 * id.
 */
package app.ui;

import kotlin.Unit;

public interface GiftGalleryApi {

    Object fetchGiftGallery(
            long roomId,
            GuestMode guestMode,
            long identityId,
            long anchorId,
            long lastGiftGroupId,
            CoroutineContinuation<? super Unit> continuation
    );
}
