/*
 * Opens the fixed ba_leadgen_terms route through the action handler service taken from
 * ServiceLocator26. It holds no fragment or state, and it does nothing when no app context is
 * available.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeadGenTermsOpener extends LambdaBase implements Function0 {
    public LeadGenTermsOpener() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Gson gson = OptinNavigator.gson;
        Context context = AppThreadUtils.getAppContext();
        if (context != null) {
            ServiceLocator26.getService(IActionHandlerService.class)
                    .handle(context, "aweme://roma_redirect/?spark_page=ba_leadgen_terms");
        }
        return Unit.INSTANCE;
    }
}
