/*
 * Adapts the result panel's regenerate method into a one-argument Kotlin function over a list,
 * forwarding it raw to the bound panel and returning Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegenerateRef extends FunctionReferenceBase implements Function1 {
    public RegenerateRef(AigcResultPanel2 aigcResultPanel2) {
        super(1, aigcResultPanel2, AigcResultPanel2.class, "regenerate", "regenerate(Ljava/util/List;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Element types are not checked by this cast.
        List list = (List) obj;
        ((AigcResultPanel2) this.receiver).regenerate(list);
        return Unit.INSTANCE;
    }
}
