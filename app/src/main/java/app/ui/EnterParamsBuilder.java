/*
 * Zero-argument function that holds enter_from, source_page and toast_type values. Each invoke
 * builds a new EventParamsBuilder, adds the three values through putSanitized and returns its
 * params map.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class EnterParamsBuilder extends Lambda implements Function0 {
    public final String $enterFrom;
    public final String $sourcePage;
    public final String $toastType;

    public EnterParamsBuilder(String enterFrom, String sourcePage, String toastType) {
        super(0);
        this.$enterFrom = enterFrom;
        this.$sourcePage = sourcePage;
        this.$toastType = toastType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putSanitized("enter_from", this.$enterFrom);
        builder.putSanitized("source_page", this.$sourcePage);
        builder.putSanitized("toast_type", this.$toastType);
        return builder.params;
    }
}
