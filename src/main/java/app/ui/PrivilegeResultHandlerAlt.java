/*
 * Takes a SubscriptionState and passes it to SubscriptionStateUtils.applyTo together with a new
 * PageReloadOnMatchAlt bound to the page, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeResultHandlerAlt extends LambdaBase implements Function1 {
	public final SubPrivilegeDetailFullPage page;

	public PrivilegeResultHandlerAlt(SubPrivilegeDetailFullPage page_) {
		super(1);
		this.page = page_;
	}

	@Override
    public final Object invoke(Object state) {
		// Any input that is not a SubscriptionState throws ClassCastException before applyTo runs.
		SubscriptionStateUtils.applyTo((SubscriptionState) state, new PageReloadOnMatchAlt(this.page));
		return Unit.INSTANCE;
	}
}
