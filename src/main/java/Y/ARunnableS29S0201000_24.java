/*
 * Each instance carries one deferred task, chosen by switching_field and run on run(), with an int
 * i and two objects as its arguments. The tasks insert a Lynx comment item into a comment list,
 * show an "add as post" tooltip, forward scroll positions to a page action bar, fan gift resource
 * progress out to listeners, step a fake progress dialog, smooth-scroll an inbox list and post a
 * clear task to a danmaku renderer. Except for case 4, each case catches throwables, drops those
 * that ExceptionFilter.isSafeToIgnore accepts and rethrows the rest. obj and obj2 must match the
 * types that the chosen case casts to.
 */
package Y;

import X.CommentBatchMoreItem;
import X.CommentCellRegistrar;
import X.CommentCellView;
import X.CommentSurveyUi;
import X.DanmakuPlayer;
import X.DiffItem2;
import X.ExceptionFilter;
import X.GiftResourceEntry;
import X.GiftResourceListener;
import X.GiftResourceManager;
import X.GiftResourceTask;
import X.ListState11;
import X.LynxCommentItem;
import X.LynxPreLayoutManager;
import X.Popup2;
import X.PowerList;
import X.PowerPageBase;
import X.ReuseStickerHelper;
import X.SmoothScroller4;
import X.StringBuilderUtils;
import X.TextToImageInitializer;
import X.TooltipBuilder2;
import X.TooltipPosition;
import X.TraceLogger;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.comment.api.IPageActionBarAbility;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentItemCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public class ARunnableS29S0201000_24 implements Runnable {
    /**
     * Case index, from 0 to 7; other values make run() return without doing anything.
     */
    public final int switching_field;
    /**
     * Per-case number: the list position, tooltip offset, scroll amount, progress value, progress
     * step limit, scroll target or renderer task code.
     */
    public int i;
    public Object obj;
    public Object obj2;

    /**
     * The case index comes last, after the int and the two objects.
     */
    public ARunnableS29S0201000_24(int i, Object obj, Object obj2, int i2) {
        this.switching_field = i2;
        this.obj = obj;
        this.obj2 = obj2;
        this.i = i;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                TraceLogger.begin("LynxPreLayoutManager@ebe2.addDataInternalV2$1");
                try {
                    addDataInternal();
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isSafeToIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.end("LynxPreLayoutManager@ebe2.addDataInternalV2$1");
                return;
            case 1:
                TraceLogger.begin("CommentItemCell@9539.updateAddAsPostButton$1$2");
                try {
                    showAddAsPostTip();
                } catch (Throwable throwable2) {
                    if (!ExceptionFilter.isSafeToIgnore(throwable2)) {
                        throw throwable2;
                    }
                }
                TraceLogger.end("CommentItemCell@9539.updateAddAsPostButton$1$2");
                return;
            case 2:
                // Reports the scroll with the anchor view's bottom as both the first and the last
                // argument.
                TraceLogger.begin("CommentPowerListAssem@dc7a.onViewCreated$1$2$onScrolled$1$1");
                try {
                    CommentPowerListAssem assem = (CommentPowerListAssem) this.obj;
                    IPageActionBarAbility pageActionBarAbility = assem.actionBarAbility;
                    if (pageActionBarAbility != null) {
                        pageActionBarAbility.onActionBarScrolled(((View) this.obj2).getBottom(), this.i, assem.getCommentListVM2().dataChannel, Integer.valueOf(((View) this.obj2).getBottom()));
                    }
                } catch (Throwable throwable3) {
                    if (!ExceptionFilter.isSafeToIgnore(throwable3)) {
                        throw throwable3;
                    }
                }
                TraceLogger.end("CommentPowerListAssem@dc7a.onViewCreated$1$2$onScrolled$1$1");
                return;
            case 3:
                // Same call as case 2, but passes the view's y and the assem's visible rect height
                // instead of the bottom edge.
                TraceLogger.begin("CommentPowerListAssem@dc7a.onViewCreated$1$2$onScrolled$1$2");
                try {
                    CommentPowerListAssem assem2 = (CommentPowerListAssem) this.obj;
                    IPageActionBarAbility pageActionBarAbility2 = assem2.actionBarAbility;
                    if (pageActionBarAbility2 != null) {
                        pageActionBarAbility2.onActionBarScrolled(((View) this.obj2).getY(), this.i, assem2.getCommentListVM2().dataChannel, Integer.valueOf(((CommentPowerListAssem) this.obj).visibleRect.height()));
                    }
                } catch (Throwable throwable4) {
                    if (!ExceptionFilter.isSafeToIgnore(throwable4)) {
                        throw throwable4;
                    }
                }
                TraceLogger.end("CommentPowerListAssem@dc7a.onViewCreated$1$2$onScrolled$1$2");
                return;
            case 4:
                // No catch here, so an exception thrown by a listener leaves the trace open and
                // propagates.
                GiftResourceManager giftResourceManager = (GiftResourceManager) this.obj;
                GiftResourceTask task = (GiftResourceTask) this.obj2;
                int i2 = this.i;
                giftResourceManager.getClass();
                TraceLogger.begin("GiftResourceManager@58b9.onProgress$1L");
                Map<String, GiftResourceEntry> entries = giftResourceManager.entries;
                GiftResourceEntry entry = (GiftResourceEntry) ((HashMap) entries).get(task.key);
                // A task whose key has no entry is ignored, which covers progress that arrives
                // after the entry is gone.
                if (entry == null) {
                    TraceLogger.end("GiftResourceManager@58b9.onProgress$1L");
                    return;
                }
                // A CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed
                // during the loop neither break the loop nor get this call.
                for (GiftResourceListener listener : (CopyOnWriteArrayList<GiftResourceListener>) (CopyOnWriteArrayList) entry.listeners) {
                    listener.onProgress(i2);
                }
                TraceLogger.end("GiftResourceManager@58b9.onProgress$1L");
                return;
            case 5:
                // Advances the shared fakeProgress on each run, even when the dialog is no longer
                // updated.
                TraceLogger.begin("ReuseStickerHelper@c1.tryUpdateDialogFakeProgress$1");
                try {
                    ReuseStickerHelper reuseStickerHelper = (ReuseStickerHelper) this.obj2;
                    reuseStickerHelper.fakeProgress = reuseStickerHelper.fakeProgress + 1;
                    // The dialog is updated and the next step is posted only while i is below 20
                    // and the helper is not finished. For example, with i 5 and fakeProgress going
                    // from 7 to 8, the dialog shows 8.
                    if (this.i < 20 && !reuseStickerHelper.finished) {
                        ReuseStickerHelper.updateDialogProgress((Dialog) this.obj, reuseStickerHelper.fakeProgress);
                        ReuseStickerHelper reuseStickerHelper2 = (ReuseStickerHelper) this.obj2;
                        reuseStickerHelper2.postProgress((Dialog) this.obj, reuseStickerHelper2.fakeProgress);
                    }
                } catch (Throwable throwable5) {
                    if (!ExceptionFilter.isSafeToIgnore(throwable5)) {
                        throw throwable5;
                    }
                }
                TraceLogger.end("ReuseStickerHelper@c1.tryUpdateDialogFakeProgress$1");
                return;
            case 6:
                // Sets the scroller's target to i and then starts it on the layout manager in
                // obj2.
                TraceLogger.begin("InboxFragmentV2@d7b5.scrollToTopPosition$1");
                try {
                    InboxFragmentV2 inboxFragmentV2 = (InboxFragmentV2) this.obj;
                    SmoothScroller4 smoothScroller = inboxFragmentV2.smoothScroller;
                    (smoothScroller == null ? null : smoothScroller).targetPosition = this.i;
                    ((LinearLayoutManager) this.obj2).startSmoothScroll(smoothScroller == null ? null : smoothScroller);
                } catch (Throwable throwable6) {
                    if (!ExceptionFilter.isSafeToIgnore(throwable6)) {
                        throw throwable6;
                    }
                }
                TraceLogger.end("InboxFragmentV2@d7b5.scrollToTopPosition$1");
                return;
            case 7:
                // Posts the Function1 in obj2 to the renderer under code i; code 1000 also resets
                // the player after the post.
                TraceLogger.begin("AsyncDanmakuController@3623.clear$1");
                try {
                    ((DanmakuPlayer) this.obj).renderer.postTask(this.i, (Function1) this.obj2);
                    if (this.i == 1000) {
                        ((DanmakuPlayer) this.obj).reset();
                    }
                } catch (Throwable throwable7) {
                    if (!ExceptionFilter.isSafeToIgnore(throwable7)) {
                        throw throwable7;
                    }
                }
                TraceLogger.end("AsyncDanmakuController@3623.clear$1");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.switching_field + "_" + super.toString();
    }

    /**
     * Does nothing unless obj is a PowerList whose comment chunk has an item state. It builds a
     * comment from the aweme in obj2 and inserts it at position i, or after it.
     */
    public final void addDataInternal() {
        RecyclerView recyclerView = (RecyclerView) this.obj;
        boolean instance = recyclerView instanceof PowerList;
        if (instance) {
            PowerList powerList = (PowerList) recyclerView;
            if (powerList != null) {
                // Takes the first chunk that is a CommentCellRegistrar; if no chunk matches, a
                // NoSuchElementException stops the task, and the filter in run() decides whether
                // it propagates.
                Iterator<PowerPageBase> it = powerList.getAllChunks().iterator();
                PowerPageBase chunk;
                // First chunk that is a comment cell registrar; none present is an error
                do {
                    if (!it.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    chunk = it.next();
                } while (!(chunk instanceof CommentCellRegistrar));
                if (chunk != null) {
                    ListState11<DiffItem2> listState11 = chunk.itemState;
                    if (listState11 != null) {
                        Aweme aweme = (Aweme) this.obj2;
                        int realPos = this.i;
                        LynxPreLayoutManager lynxPreLayoutManager = LynxPreLayoutManager.INSTANCE;
                        // aweme may be null; buildComment then gets a null aweme and a null aid.
                        String aid = aweme != null ? aweme.getAid() : null;
                        lynxPreLayoutManager.getClass();
                        Comment buildComment = LynxPreLayoutManager.buildComment(aweme, aid);
                        List<DiffItem2> items;
                        List list = items = listState11.getItems();
                        // Insert after a "load more" item sitting at the target position
                        if (realPos < ((ArrayList) items).size() && ListProtector.get(list, realPos) instanceof CommentBatchMoreItem) {
                            // Places the new item after a "load more" item at the target. For
                            // example, with 5 items and a CommentBatchMoreItem at position 3,
                            // realPos becomes 4.
                            realPos++;
                        }
                        // The item records the adjusted position, not the i that was passed in.
                        LynxCommentItem item = new LynxCommentItem(buildComment, realPos, aweme);
                        CommentSurveyUi commentSurveyUi = CommentSurveyUi.INSTANCE;
                        // Reports the chosen position and the list size through CommentSurveyUi
                        // before the list changes.
                        String message = StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("addDataInternalV2 realPos=").append(realPos)
                                .append(", size=").append(listState11.getSize()));
                        commentSurveyUi.getClass();
                        CommentSurveyUi.reportSurveyEvent(message);
                        // A position inside the list inserts there; a position equal to or past
                        // the size appends. For example, realPos 5 with size 5 appends.
                        if (realPos < listState11.getSize()) {
                            ListState11.insertAt(listState11, realPos, item);
                            return;
                        }
                        ListState11.append(listState11, item);
                    }
                }
            }
        }
    }

    /**
     * Shows a tooltip below the comment cell view for 3000 ms, shifted by i and dismissed by a
     * touch outside it.
     */
    public final void showAddAsPostTip() {
        TooltipBuilder2 tooltipBuilder2 = new TooltipBuilder2(((CommentItemCell) this.obj).itemView.getContext());
        // Anchored to the cell view in obj2, while the context comes from the item view of the
        // cell in obj.
        tooltipBuilder2.params.anchorView = (CommentCellView) this.obj2;
        tooltipBuilder2.params.position = TooltipPosition.BOTTOM;
        tooltipBuilder2.params.offset = this.i;
        tooltipBuilder2.params.outsideTouchable = true;
        tooltipBuilder2.setTextRes(R.string.xq);
        tooltipBuilder2.params.durationMs = 3000L;
        Popup2 build = tooltipBuilder2.build();
        // The dismiss listener is set before show, so it is in place for every dismissal.
        build.setDismissListener(new TextToImageInitializer());
        build.show();
    }
}
