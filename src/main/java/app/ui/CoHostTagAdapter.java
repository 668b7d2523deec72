/*
 * Binds confirm-button items to rows that hold a loading icon button. On each bind it applies the
 * item's text, its enabled state and a click listener built from the item.
 */
package app.ui;

import Y.ClickListenerInt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CoHostTagAdapter extends BaseAdapter {
	@Override
	public final void onBindItem(RecyclerView.ViewHolder viewHolder, Object obj) {
		CoHostTagViewHolder coHostTagViewHolder = (CoHostTagViewHolder) viewHolder;
		MatchModeConfirmButtonItem matchModeConfirmButtonItem = (MatchModeConfirmButtonItem) obj;
		coHostTagViewHolder.button.setText(matchModeConfirmButtonItem.text);
		// Only the disabled branch sets whether clicks are allowed while disabled and applies the
		// disabled style. The click listener is attached in both cases.
		if (matchModeConfirmButtonItem.enabled) {
			coHostTagViewHolder.button.setEnabled(true);
		} else {
			coHostTagViewHolder.button.setEnabled(false);
			coHostTagViewHolder.button.setAllowClickWhenDisabledCompat(matchModeConfirmButtonItem.allowClickWhenDisabled);
			coHostTagViewHolder.button.applyStyle(R.style.a5r);
		}
		ViewUtils5.setClickListener(coHostTagViewHolder.button, new ClickListenerInt(matchModeConfirmButtonItem, 182));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateItem(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return new CoHostTagViewHolder(ViewUtils5.inflateView(layoutInflater, R.layout.h64, viewGroup, false));
	}
}
