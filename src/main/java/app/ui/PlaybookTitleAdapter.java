/*
 * List delegate that shows HeaderItem titles in PlaybookTitleViewHolder rows inflated from layout
 * h9u.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PlaybookTitleAdapter extends BaseDelegate {
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return new PlaybookTitleViewHolder(ViewUtils2.inflate(layoutInflater, R.layout.h9u, viewGroup, false));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
		PlaybookTitleViewHolder playbookTitleViewHolder = (PlaybookTitleViewHolder) viewHolder;
		HeaderItem headerItem = (HeaderItem) obj;
		// A payload update only rewrites the title text; an empty payload list uses the base bind.
		if (!list.isEmpty()) {
			playbookTitleViewHolder.getLayoutPosition();
			playbookTitleViewHolder.titleText.setText(headerItem.title);
			return;
		}
		bind(playbookTitleViewHolder, headerItem);
	}
}
