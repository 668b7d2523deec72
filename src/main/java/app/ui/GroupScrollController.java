/*
 * When the letter bar reports letter index i, sums the item counts of the groups before i and adds
 * fragment.counter. It then scrolls the list so that position sits at the top edge. If
 * layoutManager is null, nothing happens.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class GroupScrollController implements OnLetterTouchCallback {
	public final LinearLayoutManager layoutManager;
	public final SimpleIndexLetterBar letterBar;
	public final ContactWidgetFragment fragment;


	public GroupScrollController(LinearLayoutManager linearLayoutManager,
								 SimpleIndexLetterBar simpleIndexLetterBar,
								 ContactWidgetFragment contactWidgetFragment) {
		layoutManager = linearLayoutManager;
		letterBar = simpleIndexLetterBar;
		fragment = contactWidgetFragment;
	}

	@Override
	public final void onLetterChanged(int i) {
		int sum = 0;
		LinearLayoutManager linearLayoutManager = layoutManager;
		if (linearLayoutManager != null) {
			SimpleIndexLetterBar simpleIndexLetterBar = letterBar;
			// Example: itemCounts [3, 5, 2] with i = 2 gives 3 + 5 = 8; with counter 1 the target
			// is 9. When i exceeds the list size, the sum stops at the list's end.
			for (int index = 0;
				 index < simpleIndexLetterBar.itemCounts.size() && index < i;
				 index += 1) {
				sum += ListProtector.get(simpleIndexLetterBar.itemCounts, index);
			}

			// 前面各组条目数之和加上偏移量即为目标位置
			sum = sum + fragment.counter;
			linearLayoutManager.scrollToPositionWithOffset(sum, 0);
		}
	}
}
