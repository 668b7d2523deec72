/*
 * Kotlin function reference that forwards a string and a boolean to onRadioBlockClick on the bound
 * BlockClickListener and returns Unit.INSTANCE. The boolean argument is unboxed, so a null value
 * throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RadioBlockClickFunction extends FunctionReferenceImpl implements Function2 {
    public RadioBlockClickFunction(BlockClickListener blockClickListener) {
        // The arguments are arity 2, the listener as receiver, and the name and JVM signature that
        // describe the target method to Kotlin reflection.
        super(2, blockClickListener, BlockClickListener.class, "onRadioBlockClick", "onRadioBlockClick(Ljava/lang/String;Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object str, Object bool) {
        ((BlockClickListener) this.receiver).onRadioBlockClick((String) str, ((Boolean) bool).booleanValue());
        return Unit.INSTANCE;
    }
}
