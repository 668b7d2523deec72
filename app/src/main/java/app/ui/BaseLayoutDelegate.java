/*
 * Base for sheet items that also act as their own row delegate. A subclass names a layout resource
 * and implements bindItem. createViewHolder inflates that layout and wraps it in ItemViewHolder21,
 * and onBindViewHolder drops the position and forwards to bindItem.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLayoutDelegate extends BaseSheetItem implements ItemDelegate3 {
	public abstract int getLayoutRes();

	@Override
	public final ItemViewHolder21 createViewHolder(Context context, ViewGroup group) {
		// attachToRoot is false because RecyclerView adds the item view to its parent itself.
		View view = ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(context), getLayoutRes(), group, false);
		return new ItemViewHolder21(view);
	}

	@Override
	public final void onBindViewHolder(BaseSheetItem item, ItemViewHolder21 holder, int position) {
		bindItem(item, holder);
	}
}
