/*
 * Creates and binds the list rows for PlaybookEditItem entries. Each new holder is inflated,
 * stretched to its parent's width, given a rounded background coloured from a theme attribute, and
 * wired to the select callback. Binding with payloads only rebinds the entity; without payloads
 * the full item bind runs.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PlaybookEditorItemDelegate extends EoyBaseAdapter {
	public final PlaybookEditSelectCallback callback;
	/**
	 * Always -1, the MATCH_PARENT value, so every row spans its parent's width.
	 */
	public final int itemWidth;

	@Override
	public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup group) {
		RecyclerView.ViewHolder holder = new PlaybookEditItemViewHolder(ViewUtils5.inflate(inflater, R.layout.h_5, group, false), callback);
		ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
		layoutParams.width = itemWidth;
		ViewUtils5.applyLayoutParams(holder.itemView, layoutParams);
		GradientDrawable drawable = new GradientDrawable();
		// Shape 0 is a rectangle; the 12dp radius rounds its corners.
		drawable.setShape(0);
		drawable.setCornerRadius(DensityConverter.dpToPx(12.0F));
		// The colour is resolved from the parent's context, so it follows that context's theme.
		drawable.setColor(ThemeAttributeResolver.resolveColor(R.attr.esd, group.getContext()));
		holder.itemView.setBackground(drawable);
		return holder;
	}

	@Override
	public final void bind(RecyclerView.ViewHolder holder, Object obj, List list) {
		PlaybookEditItemViewHolder viewHolder = (PlaybookEditItemViewHolder) holder;
		PlaybookEditItem item = (PlaybookEditItem) obj;
		// Non-empty payloads mean a partial update, so only the entity is rebound instead of the
		// whole item.
		if (!list.isEmpty()) {
			viewHolder.getLayoutPosition();
			viewHolder.bindEntity(item);
			return;
		}
		bindItem(viewHolder, item);
	}

	public PlaybookEditorItemDelegate(PlaybookEditSelectForwarder forwarder, DataChannel channel) {
		callback = forwarder;
		itemWidth = -1;
	}
}
