/*
 * View holder for one invite section row: a horizontal list of players and a single invite button.
 * The constructor wires a LinkPlayerAdapter into the row's RecyclerView and, when the multi-guest
 * panel is enabled, gives the button a circular style. Each bind sets the top margin, replaces the
 * adapter's items, refreshes the button state and installs a new click listener that captures this
 * holder and the item.
 */
package app.ui;

import Y.ACListenerS113S0200000_13;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InviteSectionViewHolder extends EoyBaseViewHolder<InviteListItemModel> {
    /**
     * The selection callback gets the row model and a boolean callback; it is stored here for the
     * button listener created in bind.
     */
    public final Function2<InviteListItemModel, Function1<? super Boolean, Unit>, Unit> onSelectCallback;
    public final ThreeArgCallback<LinkPlayerInfo, Integer, Integer, Unit> onItemClick;
    public final ViewerButton inviteButton;
    public final LinkPlayerAdapter adapter;

    public InviteSectionViewHolder(
            View view,
            Function2<? super InviteListItemModel, ? super Function1<? super Boolean, Unit>, Unit> function2,
            ThreeArgCallback<? super LinkPlayerInfo, ? super Integer, ? super Integer, Unit> itemClickCallback
    ) {
        super(view);
        this.onSelectCallback = (Function2) function2;
        this.onItemClick = (ThreeArgCallback) itemClickCallback;
        this.inviteButton = (ViewerButton) view.findViewById(R.id.cff);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.t8_);
        // The item-click callback goes straight to the adapter, so taps on individual players
        // reach it without this holder.
        this.adapter = new LinkPlayerAdapter(itemClickCallback);
        boolean panelEnabled = MultiGuestUtilKt.isMultiGuestPanelEnabled();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, laid out in normal order rather than
        // reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
        recyclerView.setAdapter(this.adapter);
        if (panelEnabled) {
            this.inviteButton.setCircular(true);
            // The panel style sets the button height to 32 dp converted to pixels.
            this.inviteButton.getLayoutParams().height = DimensionUtils2.toPixels(DpConverter2.toDp(32));
        }
    }

    @Override
    public final void bind(int position, InviteListItemModel item) {
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        // The margin is changed only when the layout params support margins; other params leave
        // the row untouched.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            if (params != null) {
                // For example, hasTopMargin true gives 16 dp in pixels and false gives 0.
                int topMargin = item.hasTopMargin ? DimensionUtils2.toPixels(DpConverter2.toDp(16)) : 0;
                // Layout params are applied again only when the value actually changes, which
                // avoids a needless layout pass on rebinds.
                if (params.topMargin != topMargin) {
                    params.topMargin = topMargin;
                    ViewUtils5.applyLayoutParams(this.itemView, params);
                }
            }
        }
        LinkPlayerAdapter linkPlayerAdapter = this.adapter;
        List<LinkPlayerInfo> list = item.players;
        // The adapter's items are fully replaced with the row's players and the whole list is
        // redrawn.
        linkPlayerAdapter.items.clear();
        linkPlayerAdapter.items.addAll(list);
        linkPlayerAdapter.notifyDataSetChanged();
        this.updateInviteButton(item);
        // A fresh listener is set on every bind, so a recycled holder never keeps the previous
        // row's item.
        ViewUtils5.setClickListener(this.inviteButton, new ACListenerS113S0200000_13(this, item, 60));
    }

    /**
     * An invited row disables the button and shows one label; any other row enables it and shows a
     * second label.
     */
    public final void updateInviteButton(InviteListItemModel item) {
        if (item.invited) {
            ViewerButton button = this.inviteButton;
            button.setEnabled(false);
            button.setText(DisplayUtils3.getStringResource(R.string.wil));
        } else {
            this.inviteButton.setEnabled(true);
            this.inviteButton.setText(DisplayUtils3.getStringResource(R.string.wik));
        }
    }
}
