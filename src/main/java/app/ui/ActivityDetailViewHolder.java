/*
 * Base RecyclerView holder for activity details that always inflates the gny layout; subclasses
 * fill it in bind from an IapListResult.ActivityDetail.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import webcast.api.profit.IapListResult;

public abstract class ActivityDetailViewHolder extends RecyclerView.ViewHolder {
	public abstract void bind(IapListResult.ActivityDetail data);

	public ActivityDetailViewHolder(ViewGroup parent) {
		super(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.gny, (ViewGroup) parent, false));
	}
}
