/*
 * Adapts a photo swap click handler into a no-argument Kotlin function that forwards to its
 * reveal-button callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RevealButtonAdapter extends FunctionReferenceBase implements Function0<Unit> {
    public RevealButtonAdapter(PhotoSwapClickHandler handler) {
        super(0, handler, PhotoSwapRevealListener.class, "onPhotoSwapRevealButtonClicked", "onPhotoSwapRevealButtonClicked()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((PhotoSwapRevealListener) this.receiver).onPhotoSwapRevealButtonClicked();
        return Unit.INSTANCE;
    }
}
