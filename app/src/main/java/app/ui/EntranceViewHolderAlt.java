/*
 * Wraps a given item view as a RecyclerView row holder and adds no state of its own.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EntranceViewHolderAlt extends RecyclerView.ViewHolder
{
	public EntranceViewHolderAlt(View itemView)
	{
		super(itemView);
	}
}
