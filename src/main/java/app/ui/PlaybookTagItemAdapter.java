/*
 * List delegate for the add-extra row. It inflates layout h9t into PlaybookTagItemViewHolder,
 * passes each holder the click listener given at construction, and binds
 * PlaybookEditorAddExtraItem values.
 */
package app.ui;

import app.listener.AddExtraClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PlaybookTagItemAdapter extends BaseDelegate {
	public final PlaybookItemClickListener2 clickListener;

	/**
	 * Takes a PlaybookItemClickHandler but stores it under the listener interface type.
	 */
	public PlaybookTagItemAdapter(PlaybookItemClickHandler playbookItemClickHandler) {
		this.clickListener = playbookItemClickHandler;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return new PlaybookTagItemViewHolder(ViewUtils2.inflate(layoutInflater, R.layout.h9t, viewGroup, false), this.clickListener);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
		PlaybookTagItemViewHolder playbookTagItemViewHolder = (PlaybookTagItemViewHolder) viewHolder;
		PlaybookEditorAddExtraItem playbookEditorAddExtraItem = (PlaybookEditorAddExtraItem) obj;
		// The payload path repeats the holder's own bind inline: it sets the title and attaches a
		// new AddExtraClickListener built with this holder and 301.
		if (!list.isEmpty()) {
			playbookTagItemViewHolder.getLayoutPosition();
			playbookTagItemViewHolder.labelText.setText(playbookEditorAddExtraItem.title);
			View view = playbookTagItemViewHolder.itemView;
			ViewUtils2.setClickListener(new AddExtraClickListener(playbookTagItemViewHolder, 301), view);
			return;
		}
		bind(playbookTagItemViewHolder, playbookEditorAddExtraItem);
	}
}
