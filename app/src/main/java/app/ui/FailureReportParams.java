/*
 * Builds the parameter map for a failure event. The three strings captured at construction are
 * kept, and each invoke call fills a fresh builder with them plus the language tag of the current
 * default locale.
 */
package app.ui;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FailureReportParams extends Lambda implements Function0 {

    public final String enterFrom;
    public final String sourcePage;
    public final String failReason;

    public FailureReportParams(String enterFrom, String sourcePage, String failReason) {
        // Arity zero matches Function0, whose invoke takes no arguments.
        super(0);
        this.enterFrom = enterFrom;
        this.sourcePage = sourcePage;
        this.failReason = failReason;
    }

    @Override
    public Object invoke() {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("enter_from", this.enterFrom);
        paramsBuilder.putSanitized("source_page", this.sourcePage);
        paramsBuilder.putSanitized("fail_reason", this.failReason);
        // The locale is read at invoke time, so a default-locale change after construction is
        // reflected.
        paramsBuilder.putSanitized("app_language", ViewUtils5.languageTag(Locale.getDefault()));
        return paramsBuilder.params;
    }
}
