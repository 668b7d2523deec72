/*
 * Builds a feed cell view by asking the amber alert service, taken from a lazily created
 * compliance provider value, to create its view for the request's context.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.api.services.amberalert.IAmberAlertService;

import kotlin.jvm.functions.Function1;

public final class AmberAlertCardView extends LambdaBase implements Function1<CellRequestParams, View> {
    public AmberAlertCardView() {
        super(1);
    }

    @Override
    public final View invoke(CellRequestParams cellRequestParams) {
        View createAmberView = ((IAmberAlertService) ComplianceServiceProvider.surveyFallbackLazy.getValue()).createAmberView(cellRequestParams.context);
        // A null view is not passed on; the call fails at once with IllegalArgumentException.
        if (createAmberView == null) {
            String message = "Required value was null.".toString();
            throw new IllegalArgumentException(message);
        } else {
            return createAmberView;
        }
    }
}
