/*
 * Zero-argument supplier bound to a page-state component; each call looks up the component's scope
 * in the ability registry and returns the unwrapped result, so nothing is kept between calls.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.pagestate.PageStateCommonComponent;

import kotlin.jvm.functions.Function0;

public final class PageStateValueGetter extends LambdaBase implements Function0 {
    public final PageStateCommonComponent manualIncrementType;

    public PageStateValueGetter(PageStateCommonComponent pageStateCommonComponent) {
        super(0);
        this.manualIncrementType = pageStateCommonComponent;
    }

    @Override
    public final Object invoke() {
        return AbilityUnwrapper.unwrap(AbilityRegistry.getScope(this.manualIncrementType));
    }
}
