/*
 * Exposes the result panel's modify method as a one-argument Kotlin function over a list.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModifyRef extends FunctionReferenceBase implements Function1 {
    public ModifyRef(AigcResultPanel2 aigcResultPanel2) {
        super(1, aigcResultPanel2, AigcResultPanel2.class, "modify", "modify(Ljava/util/List;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The list is cast raw, so element types are not checked here and pass through as given.
        List list = (List) obj;
        ((AigcResultPanel2) this.receiver).modify(list);
        return Unit.INSTANCE;
    }
}
