/*
 * List delegate that shows PlaybookEditorExtraItem values in PlaybookStatViewHolder rows inflated
 * from layout h_0.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PlaybookStatAdapter extends BaseDelegate {
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return new PlaybookStatViewHolder(ViewUtils2.inflate(layoutInflater, R.layout.h_0, viewGroup, false));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
		PlaybookStatViewHolder playbookStatViewHolder = (PlaybookStatViewHolder) viewHolder;
		PlaybookEditorExtraItem playbookEditorExtraItem = (PlaybookEditorExtraItem) obj;
		// Payload updates rewrite the stat text directly; an empty payload list uses the base
		// bind.
		if (!list.isEmpty()) {
			playbookStatViewHolder.getLayoutPosition();
			playbookStatViewHolder.bindStat(playbookEditorExtraItem);
			return;
		}
		bind(playbookStatViewHolder, playbookEditorExtraItem);
	}
}
