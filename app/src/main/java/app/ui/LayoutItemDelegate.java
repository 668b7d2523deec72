/*
 * Delegate that inflates the fixed layout resource given at construction and forwards each bind to
 * bindItem. bindItem does nothing here, so a subclass such as SheetTitleDelegate overrides it to
 * fill the row. Creation and binding are final, which leaves bindItem as the only hook.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class LayoutItemDelegate implements ItemDelegate3 {
	public final int layoutRes;

	public LayoutItemDelegate(int layoutRes) {
		this.layoutRes = layoutRes;
	}

	@Override
	public void bindItem(BaseSheetItem item, ItemViewHolder21 holder) {

	}

	@Override
	public final ItemViewHolder21 createViewHolder(Context context, ViewGroup group) {
		// The view is not attached to group, since RecyclerView attaches item views itself.
		View view = ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(context), layoutRes, group, false);
		return new ItemViewHolder21(view);
	}

	@Override
	public final void onBindViewHolder(BaseSheetItem item, ItemViewHolder21 holder, int position) {
		bindItem(item, holder);
	}
}
