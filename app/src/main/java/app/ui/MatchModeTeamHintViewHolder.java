/*
 * Caches the hint row's layout, icon and text views once, when the holder is built, so each bind
 * can toggle them without another lookup.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class MatchModeTeamHintViewHolder extends RecyclerView.ViewHolder {

	public final LinearLayout hintLayout;

	public final TitleTextView hintText;

	public final LiveIconView hintIcon;

	public MatchModeTeamHintViewHolder(View view) {
		super(view);
		// A missing id leaves its field null, and a view of another type throws ClassCastException
		// here.
		this.hintLayout = (LinearLayout) view.findViewById(R.id.myx);
		this.hintIcon = (LiveIconView) view.findViewById(R.id.kwk);
		this.hintText = (TitleTextView) view.findViewById(R.id.yq7);
	}
}
