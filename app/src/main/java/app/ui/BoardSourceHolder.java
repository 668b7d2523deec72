package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class BoardSourceHolder extends Lambda implements Function0 {
    public final KClass source;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Hands back the stored KClass; the function never recomputes it.
        return this.source;
    }

    public BoardSourceHolder(KClass assemType) {
        super(0);
        this.source = assemType;
    }
}
