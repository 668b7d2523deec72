/*
 * Factory lambda returning a fresh SpaceBannerPanel on each invoke; it keeps no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PgcPollStateFactory extends LambdaBase implements Function0 {
    public PgcPollStateFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SpaceBannerPanel();
    }
}
