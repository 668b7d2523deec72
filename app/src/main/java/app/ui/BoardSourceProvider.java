package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class BoardSourceProvider extends Lambda implements Function0 {
    public final KClass source;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Yields the captured KClass on every call without change.
        return this.source;
    }

    public BoardSourceProvider(KClass assemType) {
        super(0);
        this.source = assemType;
    }
}
