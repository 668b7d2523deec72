/*
 * Holds the KClass passed to its constructor and serves it through a no-argument Function0, for
 * code that asks for the class lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class BoardSourceReader extends Lambda implements Function0 {
    public final KClass source;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Returns the KClass fixed at construction, null included.
        return this.source;
    }

    public BoardSourceReader(KClass assemType) {
        super(0);
        this.source = assemType;
    }
}
