/*
 * A one-argument Kotlin function that maps a PGC subscription product detail to a Boolean telling
 * whether its template info asks for the product to be shown.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import webcast.api.sub.TemplateInfo;

public final class PgcShouldDisplayFunction extends Lambda implements Function1 {
    public PgcShouldDisplayFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast means any other argument type throws ClassCastException.
        TemplateInfo templateInfo = ((PGCSubscriptionProductDetailWithTemplateInfo) obj).getTemplateInfo();
        boolean shouldDisplay = true;
        // Missing template info counts as hidden, so only a present TemplateInfo with
        // shouldDisplay set yields true.
        if (templateInfo == null || !templateInfo.shouldDisplay) {
            shouldDisplay = false;
        }
        return shouldDisplay;
    }
}
