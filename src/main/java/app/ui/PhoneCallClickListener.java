/*
 * Click listener that logs a "request_phone_call" event with the enter_from and enter_method
 * values given at construction. It then submits the account flow for the fragment with the flow
 * key and submit callback. Logging always comes before the submit, on every click.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneCallClickListener implements View.OnClickListener {
    public final String enterFrom;
    public final String enterMethod;
    public final BaseAccountFlowFragment fragment;
    public final String flowKey;
    public final Function0<Unit> onSubmit;

    public PhoneCallClickListener(BaseAccountFlowFragment baseAccountFlowFragment, String enterFrom, String enterMethod, String flowKey,
                                  Function0 onSubmit) {
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.fragment = baseAccountFlowFragment;
        this.flowKey = flowKey;
        this.onSubmit = onSubmit;
    }

    @Override
    public final void onClick(View view) {
        // The parameters collect in the builder's params map, which is handed to the logger.
        EventMapBuilder builder = new EventMapBuilder();
        builder.appendParam("enter_from", this.enterFrom);
        builder.appendParam("enter_method", this.enterMethod);
        EventLogger.logEvent("request_phone_call", builder.params);
        AccountFlowUtils.submitAccountFlow(this.fragment, this.flowKey, this.onSubmit);
    }
}
