/*
 * Takes a SubscriptionState and passes it to SubscriptionStateUtils.applyTo together with a new
 * PageReloadOnMatch bound to the page, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeResultHandler extends LambdaBase implements Function1 {
	public final SubPrivilegeDetailFullPage page;

	public PrivilegeResultHandler(SubPrivilegeDetailFullPage page_) {
		super(1);
		this.page = page_;
	}

	@Override
    public final Object invoke(Object input) {
		// Any input that is not a SubscriptionState throws ClassCastException here.
		SubscriptionState state = (SubscriptionState) input;
		SubscriptionStateUtils.applyTo(state, new PageReloadOnMatch(this.page));
		return Unit.INSTANCE;
	}
}
