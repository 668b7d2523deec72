/*
 * Binds host tip items to tip views built in code rather than inflated. Each bind applies the
 * item's visibility, a full-width layout with margins, and a click action on the avatar.
 */
package app.ui;

import Y.ClickListenerPair;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class CoHostCardAdapter extends BaseAdapter {
	@Override
	public final void onBindItem(RecyclerView.ViewHolder viewHolder, Object obj) {
		GuestItemViewHolder guestItemViewHolder = (GuestItemViewHolder) viewHolder;
		HostTipInfoItem hostTipInfoItem = (HostTipInfoItem) obj;
		ViewUtils5.applyVisibility(hostTipInfoItem.visible, guestItemViewHolder.itemView);
		ViewUtils5.applyLayoutVisibility(hostTipInfoItem.visible, guestItemViewHolder.container);
		// Here -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. A fresh params object is
		// set on every bind, so each recycled row gets the same margins, which setMargins takes in
		// pixels.
		ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayoutParams(-1, -2);
		layoutParams.setMargins(16, 12, 16, 12);
		ViewUtils5.setLayoutParams(guestItemViewHolder.itemView, layoutParams);
		ViewUtils5.setClickAction(new ClickListenerPair(hostTipInfoItem, guestItemViewHolder, 17), guestItemViewHolder.avatarView);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateItem(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return new GuestItemViewHolder(new TipView(viewGroup.getContext(), null));
	}
}
