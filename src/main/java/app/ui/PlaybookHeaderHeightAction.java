/*
 * Takes a new header height and raises it to at least RecommendListFragment.minHeight. It replaces
 * the first height entry in the adapter's current list with a new entry of the same type, then
 * submits the rebuilt list. If the list has no height entry, nothing is submitted.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.adapter.RecommendListFragment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookHeaderHeightAction extends LambdaBase implements Function1 {
	public final RecommendListFragment fragment;

	@Override
	public final Object invoke(Object p0) {
		int heightPx = ((Number) p0).intValue();
		StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("InteractivePlaybookHeaderHeightData height:").append(heightPx));
		Iterator iterator = fragment.getAdapter().currentList.iterator();
		// Stops at the first PlaybookHeightMarker or PlaybookHeightItem; p0 ends as null when the
		// list has neither.
		while (true) {
			if (!iterator.hasNext()) {
				p0 = null;
				break;
			}
			p0 = iterator.next();
			if (p0 instanceof PlaybookHeightMarker) {
				break;
			}
			if (p0 instanceof PlaybookHeightItem) {
				break;
			}
		}
		fragment.getClass();
		// Example: height 50 with a minHeight of 120 gives 120, while 300 stays 300.
		Integer valueOf = Integer.valueOf(Math.max(heightPx, RecommendListFragment.minHeight));
		if (p0 != null) {
			// A new list is built instead of editing currentList, so the fragment receives a
			// different list object.
			ItemArrayList finalNewList = new ItemArrayList();
			finalNewList.addAll(fragment.getAdapter().currentList);
			// The replacement is appended at the end, not put back at the removed entry's index.
			finalNewList.remove(p0);
			if (p0 instanceof PlaybookHeightMarker) {
				finalNewList.add(new PlaybookHeightMarker(valueOf.intValue()));
			} else {
				finalNewList.add(new PlaybookHeightItem(valueOf.intValue()));
			}
			fragment.submitList(finalNewList);
		}
		return Unit.INSTANCE;
	}

	public PlaybookHeaderHeightAction(RecommendListFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
}
