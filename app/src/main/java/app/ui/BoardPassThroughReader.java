/*
 * Reads nothing from its argument; invoke just returns the same reference it received, unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoardPassThroughReader extends Lambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }

    public BoardPassThroughReader() {
        super(1);
    }
}
