/*
 * Zero-argument action that tears down a bullet board. It asks the billboard service to remove the
 * board by id in the broadcast scene. It then clears the renderer's render info, the board item
 * published on its data channel, and its board id.
 */
package app.ui;

import com.bytedance.android.live.billboard.IBillboardService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletBoardDismissAction extends LambdaBase implements Function0 {
    public final String boardId;
    public final BulletBoardRenderer renderer;

    public BulletBoardDismissAction(BulletBoardRenderer bulletBoardRenderer, String str) {
        super(0);
        this.renderer = bulletBoardRenderer;
        this.boardId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((IBillboardService) this.renderer.billboardServiceLazy.getValue()).removeBoard(this.boardId, BillboardScene.BROADCAST, 0L);
        BulletBoardRenderer bulletBoardRenderer = this.renderer;
        bulletBoardRenderer.renderInfo = null;
        DataChannel dataChannel2 = bulletBoardRenderer.dataChannel;
        // The data channel may be absent, in which case only the renderer fields are reset.
        if (dataChannel2 != null) {
            dataChannel2.put(BoardItemChannelKey.class, null);
        }
        this.renderer.boardId = null;
        return Unit.INSTANCE;
    }
}
