/*
 * Contract for sheet rows: createViewHolder builds the holder, onBindViewHolder runs per position,
 * and in the shown implementations it forwards to bindItem.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

public interface ItemDelegate3 {
	void bindItem(BaseSheetItem baseSheetItem, ItemViewHolder21 holder);

	public abstract ItemViewHolder21 createViewHolder(Context context, ViewGroup viewGroup);

	public abstract void onBindViewHolder(
			BaseSheetItem baseSheetItem, ItemViewHolder21 holder, int i);
}
