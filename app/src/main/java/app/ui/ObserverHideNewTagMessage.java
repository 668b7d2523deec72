/*
 * Kotlin Function0 whose invoke returns a fixed string saying the news tag is hidden when the
 * panel state changes.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObserverHideNewTagMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new ObserverHideNewTagMessage();
    }

    public ObserverHideNewTagMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "observerPanelStateChanged hide news tag";
    }
}
