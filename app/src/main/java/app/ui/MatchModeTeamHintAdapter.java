/*
 * Binds team-hint items to rows built from an inflated layout. On each bind, the hint's text, icon
 * and layout are shown or hidden together according to the item's state.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class MatchModeTeamHintAdapter extends BaseAdapter {
	@Override
	public final void onBindItem(RecyclerView.ViewHolder viewHolder, Object obj) {
		MatchModeTeamHintViewHolder matchModeTeamHintViewHolder = (MatchModeTeamHintViewHolder) viewHolder;
		MatchModeTeamHintItem matchModeTeamHintItem = (MatchModeTeamHintItem) obj;
		// Only state 1 shows the hint, and every other value hides all three views. Both branches
		// set all three views because a recycled holder keeps whatever the previous bind left on
		// it.
		if (matchModeTeamHintItem.state == 1) {
			ViewUtils5.setVisibility(matchModeTeamHintViewHolder.hintText, View.VISIBLE);
			ViewUtils5.setIconVisibility(matchModeTeamHintViewHolder.hintIcon, View.VISIBLE);
			ViewUtils5.setLayoutVisibility(View.VISIBLE, matchModeTeamHintViewHolder.hintLayout);
			return;
		}
		ViewUtils5.setVisibility(matchModeTeamHintViewHolder.hintText, View.GONE);
		ViewUtils5.setIconVisibility(matchModeTeamHintViewHolder.hintIcon, View.GONE);
		ViewUtils5.setLayoutVisibility(View.GONE, matchModeTeamHintViewHolder.hintLayout);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateItem(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return new MatchModeTeamHintViewHolder(ViewUtils5.inflateView(layoutInflater, R.layout.h68, viewGroup, false));
	}
}
