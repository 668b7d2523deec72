/*
 * Mirrors sheet visibility into the content assem's visible flag. After showing, it posts a
 * ContentDelayRunnable to the assem's content view.
 */
package app.ui;

import app.lambda.ContentDelayRunnable;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;

public final class ContentSheetListener implements SheetLifecycleListener {
    public final TakoContentAssem assem;

    @Override
    public final void onPostShow() {
        UISlotAssem slot = assem;
        // Posting with a 100 ms delay means the runnable runs at least 100 ms after onPostShow
        // returns, not inside it.
        HandlerHook.viewPostDelay(slot.getContentView(), new ContentDelayRunnable(slot, 187), 100L);
    }

    @Override public final void onShow() { assem.visible = true; }

    @Override public final void onDismiss() { assem.visible = false; }

    public ContentSheetListener(TakoContentAssem assem) { super(); this.assem = assem; }
}
