/*
 * Holds one row of a GameListAdapter list: its text view and checkable view, click listeners on
 * both the row and the checkable view, and right-to-left layout tweaks. onSwitchClicked reports a
 * SWITCH click with the current noticeboard draft's template id and draft id. It then stores the
 * clicked row's integer as the adapter's selected value and forwards that value to the notice
 * board service when one exists. Finally it refreshes the list and calls the adapter's dismiss
 * callback.
 */
package app.ui;

import Y.ACListenerS132S0100000_13;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class FanTicketViewHolder extends RecyclerView.ViewHolder {
    public final GameListAdapter adapter;
    public final CheckableView2 checkableView;
    public final TuxTextView textView;

    public FanTicketViewHolder(GameListAdapter onFanTicketSwitchListener, View view) {
        super(view);
        this.adapter = onFanTicketSwitchListener;
        View contentView = view.findViewById(R.id.dmp);
        TuxTextView textView = view.findViewById(R.id.zj5);
        this.textView = textView;
        this.checkableView = view.findViewById(R.id.s4f);
        ViewUtils5.bindClickListener(new ACListenerS132S0100000_13(this, 101), view);
        ViewUtils5.setClickListener(this.checkableView, new ACListenerS132S0100000_13(this, 102));
        // Under RTL the content container gets layout direction 1 (RTL) and the text gets text
        // direction 4 (RTL); each view is null-checked because findViewById can return null.
        if (DisplayUtils3.isRtl()) {
            if (contentView != null) {
                contentView.setLayoutDirection(1);
            }
            if (textView != null) {
                textView.setTextDirection(4);
            }
        }
    }

    public final void onSwitchClicked() {
        // Runs only when the holder's adapter position is below the adapter's item count.
        if (getAdapterPosition() < this.adapter.items.size()) {
            DraftAction draftAction = DraftAction.SWITCH;
            NoticeboardIdHolder holder = NoticeboardController.noticeboardState;
            holder.getClass();
            String str = NoticeboardController.currentPushMediaNodeId;
            String draftId = null;
            DraftItem2 draftItem2;
            Long templateId;
            // The template id and the draft id both come from the draft cache, keyed by the
            // current push media node id; each is null when there is no node id or no cached
            // draft.
            if (str != null && (draftItem2 = DraftCacheManager.Companion.getInstance().findFirstByKey(str)) != null) {
                templateId = draftItem2.noticeboardTemplateId;
            } else {
                templateId = null;
            }
            holder.getClass();
            String str2 = NoticeboardController.currentPushMediaNodeId;
            if (str2 != null) {
                DraftItem2 draftItem = DraftCacheManager.Companion.getInstance().findFirstByKey(str2);
                if (draftItem != null) {
                    draftId = draftItem.draftId;
                }
            }
            NoticeBoardReporter.reportClick(draftAction, templateId, draftId);
            GameListAdapter onFanTicketSwitchListener = this.adapter;
            // The adapter's items are numbers, and the clicked row's value is set as selectedValue
            // before the service is notified and before the list redraws.
            onFanTicketSwitchListener.selectedValue = ((Number) ListProtector.get(onFanTicketSwitchListener.items, getAdapterPosition())).intValue();
            LinkStateListener4 iNoticeBoardService = NoticeBoardServiceProvider.getNoticeBoardService();
            if (iNoticeBoardService != null) {
                iNoticeBoardService.onSeatChanged(this.adapter.selectedValue);
            }
            this.adapter.notifyDataSetChanged();
            // The dismiss callback runs last, after the list refresh.
            this.adapter.onDismiss.invoke();
        }
    }
}
