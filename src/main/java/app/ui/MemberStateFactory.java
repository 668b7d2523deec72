/*
 * Factory that returns a new SpaceBannerPanel on every invocation and keeps no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MemberStateFactory extends Lambda implements Function0 {
    public MemberStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SpaceBannerPanel();
    }
}
