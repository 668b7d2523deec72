/*
 * Card-finish listener that logs the holder's item id and card title when loading finishes. It
 * then posts a MixMallRunnable, built from the mall context, that id, that title and the value 1,
 * to the card's item view. The runnable is posted only when both the id and the title are
 * non-null. Otherwise the method only logs.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.sparklite.ECLynxCardViewOptHolder;

import runnable.MixMallRunnable;

/**
 * RemoveCell callback
 */
public final class RemoveCellTask implements CardFinishListener {
    public final ECLynxCardViewOptHolder holder;
    public final MixMallContext mallContext;

    @Override
    public final void onLoadFinished() {
        // The message is built in a pooled StringBuilder and released right away, and the tabId
        // label is filled from cardTitle.
        StringBuilderPool.release(StringBuilderPool.acquire().append("removeCurrentCell, itemId=").append(this.holder.itemId).append(", tabId=")
                .append(this.holder.cardTitle));
        MixMallLogger.log();
        ECLynxCardViewOptHolder cardHolder = this.holder;
        String str = cardHolder.itemId;
        // Both fields are copied into locals and checked one by one, and a null at either check
        // skips the post.
        if (str != null) {
            MixMallContext mixMallContext = this.mallContext;
            String str2 = cardHolder.cardTitle;
            if (str2 != null) {
                HandlerHook.viewPost(cardHolder.itemView, new MixMallRunnable(mixMallContext, str, str2, 1));
            }
        }
    }

    public RemoveCellTask(ECLynxCardViewOptHolder holder, MixMallContext mallContext) {
        this.holder = holder;
        this.mallContext = mallContext;
    }
}
