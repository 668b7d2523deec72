/*
 * One-argument Kotlin function that casts its argument to String and writes it into a shared
 * Ref.ObjectRef, so the code holding that ref can read the value after the call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ElementSetterSecond extends Lambda implements Function1 {
    public final Ref.ObjectRef<String> holder;

    @Override
    public final Object invoke(Object element) {
        holder.element = (String) element;
        return Unit.INSTANCE;
    }

    public ElementSetterSecond(Ref.ObjectRef<String> holder) {
        // Arity one is declared to the Kotlin Lambda base.
        super(1);
        this.holder = holder;
    }
}
