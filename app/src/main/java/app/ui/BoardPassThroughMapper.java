/*
 * Pass-through mapper: invoke gives back exactly the argument it was called with, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoardPassThroughMapper extends Lambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }

    public BoardPassThroughMapper() {
        super(1);
    }
}
