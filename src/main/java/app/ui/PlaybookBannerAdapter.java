/*
 * List delegate that inflates layout h8l into HintViewHolder rows wired to the stored view
 * listener, and binds any item object.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PlaybookBannerAdapter extends BaseDelegate {
	public final PlaybookViewListener listener;

	public PlaybookBannerAdapter(PlaybookViewListener playbookViewListener) {
		this.listener = playbookViewListener;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		View viewInflate = ViewUtils2.inflate(layoutInflater, R.layout.h8l, viewGroup, false);
		return new HintViewHolder(viewInflate, this.listener);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
		HintViewHolder hintViewHolder = (HintViewHolder) viewHolder;
		// With payloads only the click handlers are rebound; with an empty payload list the item
		// goes to the base bind.
		if (!list.isEmpty()) {
			hintViewHolder.getLayoutPosition();
			hintViewHolder.bindClicks();
			return;
		}
		bind(hintViewHolder, obj);
	}
}
