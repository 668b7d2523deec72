/*
 * Exposes RetouchPanelComponent.isPipTrack as a no-argument Kotlin function. invoke returns the
 * component's boolean result boxed as a Boolean instead of Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsPipTrackRef extends FunctionReferenceBase implements Function0 {
    public IsPipTrackRef(RetouchPanelComponent component) {
        super(0, component, RetouchPanelComponent.class, "isPipTrack", "isPipTrack()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((RetouchPanelComponent) this.receiver).isPipTrack();
    }
}
