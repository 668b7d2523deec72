/*
 * Base RecyclerView holder that inflates a layout chosen by the caller, using the parent's
 * context, and binds against a RechargeListAdapter.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDetailBaseHolder extends RecyclerView.ViewHolder {
	public abstract void bind(RechargeListAdapter adapter);

	public ActivityDetailBaseHolder(int layoutRes, ViewGroup parent) {
		// Passes false as the attach flag, because RecyclerView adds item views itself.
		super(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), layoutRes, parent, false));
	}
}
