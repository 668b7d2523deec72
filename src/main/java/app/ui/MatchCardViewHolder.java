/*
 * Caches every view a match card binds to, each found by id once when the holder is built, so
 * binding code reads fields instead of searching the view tree again.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.tiktok.lite.R;

public final class MatchCardViewHolder extends RecyclerView.ViewHolder {

	public final ConstraintLayout cardLayout;

	public final TitleTextView titleView;

	public final TuxTag tagView;

	public final TitleTextView descriptionView;
	public final AvatarView6 avatarView;
	public final DurationSelectorView durationSelector;

	public MatchCardViewHolder(View view) {
		super(view);
		// A missing id leaves its field null, and a view of another type throws ClassCastException
		// during construction.
		this.cardLayout = (ConstraintLayout) view.findViewById(R.id.dll);
		this.titleView = (TitleTextView) view.findViewById(R.id.znl);
		this.tagView = (TuxTag) view.findViewById(R.id.z6y);
		this.descriptionView = (TitleTextView) view.findViewById(R.id.zfh);
		this.avatarView = (AvatarView6) view.findViewById(R.id.lcj);
		this.durationSelector = (DurationSelectorView) view.findViewById(R.id.cdx);
	}
}
