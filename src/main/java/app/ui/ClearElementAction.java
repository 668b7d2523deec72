package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearElementAction extends LambdaBase implements Function0 {
    public final ValueBox<PlaybookPlayerControl> ref;

    @Override
    public final Object invoke() {
        // Every holder of the same ValueBox sees null after this runs.
        this.ref.element = null;
        return Unit.INSTANCE;
    }

    public ClearElementAction(ValueBox<PlaybookPlayerControl> ref) {
        super(0);
        this.ref = ref;
    }
}
