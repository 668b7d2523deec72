/*
 * One-argument function that returns its input reference as it is, with no cast and no copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoardPassThroughFunction extends Lambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }

    public BoardPassThroughFunction() {
        super(1);
    }
}
