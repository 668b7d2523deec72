/*
 * Holds the row's loading icon button, looked up once when the holder is created.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CoHostTagViewHolder extends RecyclerView.ViewHolder {
	public final LoadingIconButton button;

	public CoHostTagViewHolder(View itemView) {
		super(itemView);
		this.button = (LoadingIconButton) itemView.findViewById(R.id.cd7);
	}
}
