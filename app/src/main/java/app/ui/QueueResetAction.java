/*
 * Zero-argument Kotlin lambda that clears a shared Ref.ObjectRef holding a PlaybookPlayerControl
 * by setting its element to null. Every holder of the same ref then sees null.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QueueResetAction extends Lambda implements Function0 {
    public final Ref.ObjectRef<PlaybookPlayerControl> box;

    public QueueResetAction(Ref.ObjectRef<PlaybookPlayerControl> valueBox) {
        super(0);
        this.box = valueBox;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.box.element = null;
        return Unit.INSTANCE;
    }
}
