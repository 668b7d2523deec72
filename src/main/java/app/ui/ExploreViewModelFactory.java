/*
 * Zero-argument function that creates a new ExploreViewModel on every invoke, so each caller gets
 * its own instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExploreViewModelFactory extends LambdaBase implements Function0<ExploreViewModel> {
    public ExploreViewModelFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ExploreViewModel invoke() {
        return new ExploreViewModel();
    }
}
