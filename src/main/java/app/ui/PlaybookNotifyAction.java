/*
 * One-argument function that unboxes its Boolean input and discards it, has the fragment's adapter
 * rebind every item, and returns Unit. A non-Boolean argument fails the cast, and null fails the
 * unboxing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.adapter.RecommendListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookNotifyAction extends LambdaBase implements Function1 {
	public final RecommendListFragment fragment;

	@Override
	public final Object invoke(Object p0) {
		((Boolean) p0).booleanValue();
		fragment.getAdapter().notifyDataSetChanged();
		return Unit.INSTANCE;
	}

	public PlaybookNotifyAction(RecommendListFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
}
