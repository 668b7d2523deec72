/*
 * When invoked, finds the component's host activity and, if there is one, launches
 * QuickMentionActivityLambda on the component's lifecycle scope; with no host activity it does
 * nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.comment.quickmention.QuickMentionLogicComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickMentionHostLambda extends LambdaBase implements Function0
{
	public final QuickMentionLogicComponent component;

	@Override
	public final Object invoke() {
		QuickMentionLogicComponent component = this.component;
		// getClass() throws NullPointerException early if the component is null.
		component.getClass();
		HostActivity activity = FragmentUtils2.findHostActivity(component);
		// Both paths return Unit; a null activity only skips the launch.
		if (activity != null) {
			CoroutineScopeFactory6.launch$default(LifecycleOwnerKt.getLifecycleScope(component), null, null, new QuickMentionActivityLambda(component, activity, null), 3);
			return Unit.INSTANCE;
		}
		return Unit.INSTANCE;
	}

	public QuickMentionHostLambda(QuickMentionLogicComponent component) {
		super(0);
		this.component = component;
	}
}
