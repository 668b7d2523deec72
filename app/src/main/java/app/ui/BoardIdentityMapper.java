/*
 * Identity function of one argument: invoke hands back the same object it receives, so null stays
 * null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoardIdentityMapper extends Lambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }

    public BoardIdentityMapper() {
        super(1);
    }
}
