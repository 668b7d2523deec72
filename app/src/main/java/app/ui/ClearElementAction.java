package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearElementAction extends Lambda implements Function0 {
    public final Ref.ObjectRef<PlaybookPlayerControl> ref;

    @Override
    public final Object invoke() {
        // Every holder of the same Ref.ObjectRef sees null after this runs.
        this.ref.element = null;
        return Unit.INSTANCE;
    }

    public ClearElementAction(Ref.ObjectRef<PlaybookPlayerControl> ref) {
        super(0);
        this.ref = ref;
    }
}
