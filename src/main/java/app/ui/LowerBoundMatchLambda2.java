/*
 * Predicate over VIP setting categories: it is true when a category's lower bound equals the
 * captured selection's secondary lower bound. Passing a non-Category argument throws
 * ClassCastException at the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.VIPSubOnlyLiveSettingInfo;

public final class LowerBoundMatchLambda2 extends LambdaBase implements Function1 {
    public final ModelState2 selection;

    public LowerBoundMatchLambda2(ModelState2 selection) {
        super(1);
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        VIPSubOnlyLiveSettingInfo.Category category = (VIPSubOnlyLiveSettingInfo.Category) obj;
        return category.lowerBound == this.selection.secondaryLowerBound;
    }
}
