/*
 * Caches the TextView found by id in a RecyclerView row, so binding code need not search the row
 * again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CaptionViewHolder extends RecyclerView.ViewHolder {
	public final TextView textView;

	public CaptionViewHolder(View view) {
		super(view);
		textView = view.findViewById(R.id.wzi);
	}
}
