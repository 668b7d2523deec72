/*
 * RecyclerView adapter for the gift subscription recommendation list. Each item's type value picks
 * a layout and holder in onCreateViewHolder, and onBindViewHolder passes the item at that position
 * to the holder's bind. The two view models given at construction go to the holders that take
 * them. Each new holder's view is tagged with the hosting fragment and the parent's hash, detached
 * if it already has a parent, and its holder class name is recorded in CrashContext.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.UserSelectVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class RecommendAdapter extends BaseRecommendAdapter {
    public final UserSelectVM userSelectVm;
    public final SubGiftSendVM sendVm;

    public RecommendAdapter(ArrayList<RecommendItem2> items, UserSelectVM userSelectVm, SubGiftSendVM sendVm) {
        super(items);
        this.userSelectVm = userSelectVm;
        this.sendVm = sendVm;
    }

    @Override
    public final int getItemCount() {
        // The count is read straight from the shared items list, so code that adds to it must
        // notify the adapter afterward, as RecommendDataConsumer does.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are not BaseCardViewHolder instances are left unbound.
        if (holder instanceof BaseCardViewHolder) {
            BaseCardViewHolder card = (BaseCardViewHolder) holder;
            if (card != null) {
                RecommendItem2 item = ListProtector.get(items, (int) position);
                card.bind(position, item);
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the item type's integer value; onCreateViewHolder compares it with each
        // RecommendItemType value to choose a layout.
        return ListProtector.get(items, (int) position).getItemType().getValue();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = ViewUtils5.getInflater(context);

        // Types are checked in order and the first equal value wins; for example, a LoadMoreItem
        // gives LOAD_MORE's value, which reaches the branch that inflates hng and builds a
        // LoadMoreViewHolder.
        if (viewType == RecommendItemType.USER_TAG.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hlv, parent, false);
            holder = new UserTagViewHolder(view, userSelectVm);
        } else if (viewType == RecommendItemType.USER_SELECT.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.gpv, parent, false);
            holder = new RecommendUserViewHolder(view, userSelectVm);
        } else if (viewType == RecommendItemType.SEE_ALL.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hln, parent, false);
            holder = new UserSelectViewHolder(view, userSelectVm);
        } else if (viewType == RecommendItemType.LINE.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hle, parent, false);
            holder = new LineViewHolder(view);
        } else if (viewType == RecommendItemType.LOAD_MORE.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hng, parent, false);
            holder = new LoadMoreViewHolder(view);
        } else if (viewType == RecommendItemType.GOAL_LYNX.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hld, parent, false);
            holder = new GiftCardViewHolder(view, sendVm);
        } else if (viewType == RecommendItemType.PURCHASE_HISTORY.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hlk, parent, false);
            holder = new PurchaseHistoryViewHolder(view, sendVm);
        } else {
            // Any unmatched view type gets an empty FrameLayout wrapped in a plain
            // BaseCardViewHolder, so an unmapped item type produces an empty row and no exception.
            FrameLayout frame = new FrameLayout(parent.getContext());
            holder = new BaseCardViewHolder(frame);
        }

        // Any Throwable from the fragment lookup or setTag is dropped, leaving the ec2 tag unset
        // while creation goes on.
        try {
            View holderView = holder.itemView;
            if (holderView != null) {
                holderView.setTag(R.id.ec2, FragmentFinder.findFragment(parent));
            }
        } catch (Throwable ignored) {
        }

        // Tags the item view with the hash code of the RecyclerView it was created for.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        // A freshly created item view must not already be attached; detach it if it is.
        try {
            if (holder.itemView.getParent() != null) {
                boolean shouldReport = true;
                try {
                    // Reporting and detaching default to on; if reading the setting throws, the
                    // default is kept.
                    SettingsManager.LIZLLL();
                    shouldReport = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }

                if (shouldReport) {
                    StringBuffer sb = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(holder.getClass().getName());
                    sb.append(" parent ");
                    sb.append(parent.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(viewType);
                    String message = sb.toString();

                    // The report names the holder class, the parent class and the view type, for
                    // example "... holder LineViewHolder parent RecyclerView viewType 4".
                    ErrorReporter22.report(message);

                    // The parent is read again and cast to ViewGroup before removal; with the
                    // setting off, the view is left attached.
                    android.view.ViewParent holderParentAgain = holder.itemView.getParent();
                    ViewGroup holderParentViewGroup = (ViewGroup) (android.view.ViewParent) holderParentAgain;
                    if (holderParentViewGroup != null) {
                        View itemViewAgain = holder.itemView;
                        ViewUtils5.removeFromParent(itemViewAgain, holderParentViewGroup);
                    }
                }
            }
        } catch (Exception e) {
            // An exception from the check, the report or the removal goes to both reporters, and
            // the holder is still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }

        // A static field keeps the class name of the most recently created holder and is
        // overwritten on each creation.
        CrashContext.className = holder.getClass().getName();

        return holder;
    }
}
