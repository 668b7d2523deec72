/*
 * Click listener for one row of an AiPdpAdapter. On click it passes the value of the item at the
 * stored position, together with that position, to the adapter's onItemClick callback.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener15 implements View.OnClickListener
{
	public final AiPdpAdapter owner;
	public final int position;

	public ItemClickListener15(AiPdpAdapter owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		AiPdpAdapter adapter = this.owner;
		Function2 onItemClick = adapter.onItemClick;
		// The callback is read at click time, so a later assignment takes effect, and a null
		// callback makes the click do nothing.
		if (onItemClick != null)
		{
			onItemClick.invoke(ListProtector.get(adapter.items, this.position).value, position);
		}
	}
}
