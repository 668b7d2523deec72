/*
 * Kotlin function reference bound to a BlockClickListener. Invoking it with a string calls
 * onActionBlockClick on that listener and returns Unit.LIZ.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionBlockClickFunction extends FunctionReferenceBase implements Function1<String, Unit> {
    public ActionBlockClickFunction(BlockClickListener blockClickListener) {
        // Arity 1, with the listener as receiver plus the target name and JVM signature.
        super(1, blockClickListener, BlockClickListener.class, "onActionBlockClick", "onActionBlockClick(Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        ((BlockClickListener) this.receiver).onActionBlockClick(str);
        return Unit.LIZ;
    }
}
