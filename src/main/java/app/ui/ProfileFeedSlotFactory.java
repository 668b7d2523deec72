/*
 * Creates a new ProfileFeedSlot per call, for the lazy profile feed slot in AdSlotRegistry.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProfileFeedSlotFactory extends LambdaBase implements Function0 {
    public ProfileFeedSlotFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ProfileFeedSlot();
    }
}
