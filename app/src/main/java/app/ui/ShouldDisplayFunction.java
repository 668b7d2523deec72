/*
 * A one-argument Kotlin function that maps a subscription product detail to a Boolean telling
 * whether its template info asks for the product to be shown.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import webcast.api.sub.TemplateInfo;

public final class ShouldDisplayFunction extends Lambda implements Function1 {
    public ShouldDisplayFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast means any other argument type throws ClassCastException.
        TemplateInfo templateInfo = ((SubscriptionProductDetailWithTemplateInfo) obj).getTemplateInfo();
        boolean shouldDisplay = true;
        // A null TemplateInfo is treated like shouldDisplay being false, so the result is false.
        if (templateInfo == null || !templateInfo.shouldDisplay) {
            shouldDisplay = false;
        }
        return shouldDisplay;
    }
}
