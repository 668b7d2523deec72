/*
 * List delegate that inflates layout h_2 into PlaybookInfoViewHolder rows for
 * PlaybookEditorHeaderItem values, handing each holder the same input listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PlaybookGroupAdapter extends BaseDelegate {
	public final PlaybookInputListener listener;

	public PlaybookGroupAdapter(PlaybookInputListener playbookInputListener) {
		this.listener = playbookInputListener;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return new PlaybookInfoViewHolder(ViewUtils2.inflate(layoutInflater, R.layout.h_2, viewGroup, false), this.listener);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
		PlaybookInfoViewHolder playbookInfoViewHolder = (PlaybookInfoViewHolder) viewHolder;
		PlaybookEditorHeaderItem playbookEditorHeaderItem = (PlaybookEditorHeaderItem) obj;
		// Payload updates only refresh the row content through bindContent; an empty payload list
		// takes the base class's full bind path instead.
		if (!list.isEmpty()) {
			playbookInfoViewHolder.getLayoutPosition();
			playbookInfoViewHolder.bindContent(playbookEditorHeaderItem);
			return;
		}
		bind(playbookInfoViewHolder, playbookEditorHeaderItem);
	}
}
