/*
 * List delegate that inflates layout h__ into PlaybookEditorViewHolder rows and binds
 * PlaybookEditorModifyStepsItem values. It gives every holder it creates the same refresh
 * listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PlaybookActionAdapter extends BaseDelegate {
	public final PlaybookRefreshListener2 listener;

	public PlaybookActionAdapter(PlaybookRefreshListener2 playbookRefreshListener) {
		this.listener = playbookRefreshListener;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return new PlaybookEditorViewHolder(ViewUtils2.inflate(layoutInflater, R.layout.h__, viewGroup, false), this.listener);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
		PlaybookEditorViewHolder playbookEditorViewHolder = (PlaybookEditorViewHolder) viewHolder;
		PlaybookEditorModifyStepsItem playbookEditorModifyStepsItem = (PlaybookEditorModifyStepsItem) obj;
		// A non-empty payload list marks a partial update: only updateState runs and the full bind
		// is skipped. An empty list falls through to the base bind.
		if (!list.isEmpty()) {
			playbookEditorViewHolder.getLayoutPosition();
			playbookEditorViewHolder.updateState(playbookEditorModifyStepsItem);
			return;
		}
		bind(playbookEditorViewHolder, playbookEditorModifyStepsItem);
	}
}
