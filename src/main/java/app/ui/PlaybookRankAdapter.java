/*
 * List delegate for PlaybookEditorSortItem rows inflated from layout h_9; it holds no listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PlaybookRankAdapter extends BaseDelegate {
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return new PlaybookRankViewHolder(ViewUtils2.inflate(layoutInflater, R.layout.h_9, viewGroup, false));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
		PlaybookRankViewHolder playbookRankViewHolder = (PlaybookRankViewHolder) viewHolder;
		PlaybookEditorSortItem playbookEditorSortItem = (PlaybookEditorSortItem) obj;
		// On a payload update the rank label is rebuilt from the holder's current layout position,
		// so after a move it matches the new slot: position 2 shows "3.".
		if (!list.isEmpty()) {
			playbookRankViewHolder.bindRank(playbookEditorSortItem, playbookRankViewHolder.getLayoutPosition());
			return;
		}
		bind(playbookRankViewHolder, playbookEditorSortItem);
	}
}
