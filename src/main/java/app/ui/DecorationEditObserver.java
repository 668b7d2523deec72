/*
 * Consumer that ignores the received value and acts only when it was built with the editing flag
 * set. In that case it marks its board item as type 7 and posts it as a clicked decoration item.
 * It then posts an edit signal of true on the renderer's data channel.
 */
package app.ui;

import com.bytedance.android.live.ClickDecorationItemEvent;
import com.bytedance.android.live.DecorationBulletEditEvent;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DecorationEditObserver<T> implements Consumer2 {
    public final boolean isEditing;
    public final BoardItem item;
    public final BulletBoardRenderer renderer;

    public DecorationEditObserver(boolean z, BoardItem boardItem, BulletBoardRenderer bulletBoardRenderer) {
        this.isEditing = z;
        this.item = boardItem;
        this.renderer = bulletBoardRenderer;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BulletBoardRenderer@1a80.observeBulletStatus$1");
        if (this.isEditing) {
            BoardItem boardItem = this.item;
            // The type is written on the shared item before posting, so the change sticks even
            // when no data channel exists.
            boardItem.boardItemType = 7;
            DataChannel dataChannel2 = this.renderer.dataChannel;
            if (dataChannel2 != null) {
                dataChannel2.post(ClickDecorationItemEvent.class, boardItem);
            }
            DataChannel dataChannel3 = this.renderer.dataChannel;
            if (dataChannel3 != null) {
                dataChannel3.post(DecorationBulletEditEvent.class, Boolean.TRUE);
            }
        }
        TraceLogger.end("BulletBoardRenderer@1a80.observeBulletStatus$1");
    }
}
