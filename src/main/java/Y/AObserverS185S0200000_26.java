/*
 * Updates live-gift and star-comment screens from LiveData, with a kind fixed at construction
 * choosing the handler. Kind 0 refreshes a gift panel's default banner. Kind 1 applies single-item
 * comment changes to a list and keeps it pinned to the bottom. Kind 2 replaces a managed comment
 * list and diffs it against the old one. Kind 3 refreshes a recharge dialog's frozen-coin view.
 * Kinds 0 and 3 ignore the emitted value, and widget and adapter hold different types for each
 * kind.
 */
package Y;

import X.CommentChangeType;
import X.CommentDiffCallback;
import X.CommentNotifyState;
import X.DiffCalculator;
import X.DisplayUtils3;
import X.GiftBannerState;
import X.GiftPanelTopLeaf;
import X.LiveUtilsKt;
import X.MultiTypeAdapter2;
import X.StarCommentItem2;
import X.StarCommentRecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.walletnew.RechargeDialogNew;
import com.bytedance.android.livesdk.impl.revenue.starcomment.extendscreen.StarCommentExtendWidget;
import com.bytedance.android.livesdk.impl.revenue.starcomment.manage.StarCommentManageDialog;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public class AObserverS185S0200000_26 implements Observer {
    public final int kind;

    public AObserverS185S0200000_26(Object widget, Object adapter, int i) {
        this.kind = i;
        this.widget = widget;
        this.adapter = adapter;
    }

    public static final void onChangedKind0(AObserverS185S0200000_26 observer, Object obj) {
        View view = ((GiftPanelTopLeaf) observer.widget).wishBanner;
        // A missing wishBanner gives a null flag. The flag goes to isNotTrue, and a true result
        // returns without touching the banner.
        if (LiveUtilsKt.isNotTrue(view != null ? Boolean.valueOf(view.getVisibility() == 0) : null)) {
            return;
        }
        GiftBannerState giftBannerState = (GiftBannerState) observer.adapter;
        ((GiftPanelTopLeaf) observer.widget).showDefaultBanner(giftBannerState);
    }

    public static final void onChangedKind1(AObserverS185S0200000_26 observer, Object obj) {
        CommentNotifyState commentNotifyState = (CommentNotifyState) obj;
        View view = ((StarCommentExtendWidget) observer.widget).recyclerView;
        // canScrollVertically(1) is false once the list cannot scroll further down. This records
        // whether the user was at the bottom before the new items change the content. A missing
        // recycler view counts as not at the bottom.
        boolean mIsAtBottom = view != null && !view.canScrollVertically(1);
        ((MultiTypeAdapter2) observer.adapter).setItems(commentNotifyState.items);
        // Only INSERT and REPLACE get a notify call at the given position; any other change type
        // just swaps the items.
        if (commentNotifyState.changeType == CommentChangeType.INSERT) {
            ((MultiTypeAdapter2) observer.adapter).notifyItemInserted(commentNotifyState.position);
        } else if (commentNotifyState.changeType == CommentChangeType.REPLACE) {
            ((MultiTypeAdapter2) observer.adapter).notifyItemChanged(commentNotifyState.position);
        }
        if (mIsAtBottom) {
            StarCommentExtendWidget widget = (StarCommentExtendWidget) observer.widget;
            StarCommentRecyclerView starCommentRecyclerView = widget.recyclerView;
            if (starCommentRecyclerView != null) {
                starCommentRecyclerView.setPendingScroll(true);
            }
            // The pending-scroll flag is set on both the view and the widget before the runnable
            // is posted through HandlerHook with a 100 ms delay.
            widget.pendingScroll = true;
            StarCommentExtendWidget widget2 = (StarCommentExtendWidget) observer.widget;
            StarCommentRecyclerView starCommentRecyclerView2 = widget2.recyclerView;
            if (starCommentRecyclerView2 != null) {
                HandlerHook.viewPostDelay(starCommentRecyclerView2, new ARunnableS92S0200000_26(widget2, (MultiTypeAdapter2) observer.adapter, 36), 100L);
            }
        }
        TextView textView = ((StarCommentExtendWidget) observer.widget).countView;
        if (textView != null) {
            // The count shown is the adapter's full item count after the update.
            textView.setText(DisplayUtils3.getStringFormatted(R.string.pm0, Integer.valueOf(((MultiTypeAdapter2) observer.adapter).items.size())));
        }
    }

    public static final void onChangedKind2(AObserverS185S0200000_26 observer, Object obj) {
        List it = (List) obj;
        final ArrayList list = new ArrayList(it.size());
        int size = it.size();
        int i = 0;
        // Positions are 1-based because i is incremented before it is stored, so a list of three
        // items gets positions 1, 2 and 3. The items themselves are changed in place.
        while (i < size) {
            Object item = ListProtector.get(it, i);
            StarCommentItem2 starCommentItem2 = (StarCommentItem2) item;
            i++;
            starCommentItem2.position = i;
            list.add(item);
        }
        MultiTypeAdapter2 multiTypeAdapter2 = (MultiTypeAdapter2) observer.widget;
        final List oldList = multiTypeAdapter2.items;
        multiTypeAdapter2.setItems(list);
        // oldList is captured before setItems. With an empty old list no diff is dispatched, and
        // any exception from the diff is swallowed after the new items are already set.
        if (!oldList.isEmpty()) {
            try {
                DiffCalculator.calculate(new CommentDiffCallback(oldList, list), false).dispatchUpdatesTo((MultiTypeAdapter2) observer.widget);
            } catch (Exception ignored) {
            }
        }
        ((StarCommentManageDialog) observer.adapter).setEmptyState(list.isEmpty());
    }

    public static final void onChangedKind3(AObserverS185S0200000_26 observer, Object obj) {
        ((RechargeDialogNew) observer.widget).updateFrozenCoinView((View) observer.adapter, null);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object obj) {
        switch (kind) {
            case 0:
                onChangedKind0(this, obj);
                return;
            case 1:
                onChangedKind1(this, obj);
                return;
            case 2:
                onChangedKind2(this, obj);
                return;
            case 3:
                onChangedKind3(this, obj);
                return;
            default:
                return;
        }
    }

    public Object widget;
    public Object adapter;
}
