/*
 * A Function0 that builds a GiftPageReorderTask for a panel page and either runs it at once or
 * posts it to the panel's recycler view. Two settings choose between these. With the
 * delay-first-insert setting on, posting is limited to a load marked pending.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftDelayFirstForceInsertInfoSettings;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelLoadDuration2Settings;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftPanelLoadTask extends LambdaBase implements Function0 {
    public final GiftPanelLeaf panel;
    public final GiftPage page;
    public final LinkedList<BaseGiftItem2<? extends LinkBase>> items;
    public final long giftId;
    public final ElapsedTime elapsed;

    public GiftPanelLoadTask(GiftPanelLeaf panel, GiftPage page, LinkedList<BaseGiftItem2<? extends LinkBase>> items, long giftId, ElapsedTime elapsed) {
        super(0);
        this.panel = panel;
        this.page = page;
        this.items = items;
        this.giftId = giftId;
        this.elapsed = elapsed;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GiftPageReorderTask task = new GiftPageReorderTask(this.panel, this.page, this.items, this.giftId, this.elapsed);
        // With delay-first-insert on, only a pending load is posted, and clearing loadPending
        // makes later calls run synchronously. If the duration setting is off, the task runs at
        // once.
        if (LiveGiftDelayFirstForceInsertInfoSettings.INSTANCE.getEnabled()) {
            if (this.panel.loadPending && LiveGiftPanelLoadDuration2Settings.INSTANCE.getEnabled()) {
                this.panel.loadPending = false;
                CoHostRecyclerView recyclerView = this.panel.recycler;
                if (recyclerView != null) {
                    // With a null recycler view the task is neither posted nor run, so the reorder
                    // is skipped.
                    HandlerHook.viewPost(recyclerView, task);
                }
            } else {
                task.run();
            }
        } else if (LiveGiftPanelLoadDuration2Settings.INSTANCE.getEnabled()) {
            CoHostRecyclerView recyclerView2 = this.panel.recycler;
            if (recyclerView2 != null) {
                HandlerHook.viewPost(recyclerView2, task);
            }
        } else {
            task.run();
        }
        return Unit.INSTANCE;
    }
}
