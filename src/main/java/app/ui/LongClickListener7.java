/*
 * Sends long clicks to one of seven handlers chosen by kind, each casting owner to the type that
 * kind expects. Every handler returns true, which consumes the press. An unknown kind returns
 * false and leaves the press unconsumed.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.feed.guide.EmptyGuideV2;
import com.ss.android.ugc.aweme.tools.draft.adapter.viewholder.NewDraftViewHolder;

public class LongClickListener7 implements View.OnLongClickListener {

    public Object owner;

    // Selects which of the long-click handlers below this instance runs.
    public final int kind;

    public LongClickListener7(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (this.kind) {
            case 0:
                return onLongClickFollowing(this, v);
            case 1:
                return onLongClickMultiBase(this, v);
            case 2:
                return onLongClickDraft(this, v);
            case 3:
                return onLongClickDeleteAction(this, v);
            case 4:
                return onLongClickRefresh(this, v);
            case 5:
                return onLongClickRefreshSecond(this, v);
            case 6:
                return onLongClickRefreshThird(this, v);
        }
        return false;
    }

    /**
     * Routes to the owner's followLabel with the fixed key "Following".
     */
    public static final boolean onLongClickFollowing(LongClickListener7 $outerThis, View v) {
        ShareServiceHolder.INSTANCE.routeTo(((EmptyGuideV2) $outerThis.owner).followLabel, "Following");
        return true;
    }

    public static final boolean onLongClickMultiBase(LongClickListener7 $outerThis, View v) {
        // The dialog is shown only when the activity is a HostActivity with a fragment manager. In
        // every other case nothing is shown, but the press is still consumed.
        Activity activity = ((MultiBaseViewHolder) $outerThis.owner).getActivity();
        if (activity instanceof HostActivity) {
            Object activity2 = activity;

            FragmentManager supportFragmentManager;
            if (((HostActivity) activity2) != null &&
                    (supportFragmentManager = ((HostActivity) activity2).getSupportFragmentManager()) != null) {

                ((DialogFragment) ((MultiBaseViewHolder) $outerThis.owner).dataLazy.getValue()).show(supportFragmentManager, "MultiBaseVH");
            }
        }
        return true;
    }

    /**
     * Does nothing for logged-out users. An unselected item first enters selection mode and is
     * selected. Then, if the checkbox is enabled, its state is flipped and reported to the
     * callback with a trailing true.
     */
    public static final boolean onLongClickDraft(LongClickListener7 $outerThis, View v) {
        if (AppSession.getInstance().isLoggedIn(v.getContext())) {
            if (!((NewDraftViewHolder) $outerThis.owner).currentItem.selected) {
                ((NewDraftViewHolder) $outerThis.owner).callback.enterSelectionMode();
                ((NewDraftViewHolder) $outerThis.owner).callback.selectDraft(((NewDraftViewHolder) $outerThis.owner).currentItem);
            }
            if (((NewDraftViewHolder) $outerThis.owner).checkBox.isEnabled()) {
                TuxCheckBox checkBox = ((NewDraftViewHolder) $outerThis.owner).checkBox;


                // The new state comes from currentItem.isChecked, not from the checkbox. For
                // example, isChecked false checks the box, and true is reported.
                checkBox.setChecked(!((NewDraftViewHolder) $outerThis.owner).currentItem.isChecked);

                ((NewDraftViewHolder) $outerThis.owner).callback.setDraftChecked(((NewDraftViewHolder) $outerThis.owner).currentItem, ((NewDraftViewHolder) $outerThis.owner).checkBox.isChecked(), true);
            }
        }
        return true;
    }

    public static final boolean onLongClickDeleteAction(LongClickListener7 $outerThis, View v) {
        ((PostedDraftViewHolder) $outerThis.owner).deleteAction.invoke();
        return true;
    }

    /**
     * Kinds 4, 5 and 6 behave the same way: each calls the holder's refresh listener.
     */
    public static final boolean onLongClickRefresh(LongClickListener7 $outerThis, View v) {
        ((FeedPlayerHolder) $outerThis.owner).getLayoutPosition();
        ((FeedPlayerHolder) $outerThis.owner).refreshListener.onRefresh();
        return true;
    }

    public static final boolean onLongClickRefreshSecond(LongClickListener7 $outerThis, View v) {
        ((FeedPlayerHolder) $outerThis.owner).getLayoutPosition();
        ((FeedPlayerHolder) $outerThis.owner).refreshListener.onRefresh();
        return true;
    }

    public static final boolean onLongClickRefreshThird(LongClickListener7 $outerThis, View v) {
        ((FeedPlayerHolder) $outerThis.owner).getLayoutPosition();
        ((FeedPlayerHolder) $outerThis.owner).refreshListener.onRefresh();
        return true;
    }
}
