/*
 * Works like RecordLambdaWrapper but without a short video context. When no callback is supplied,
 * each state goes to a DefaultBeautyInitializer built from three flags and a freshly supplied key.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecordLambdaWrapperAlt extends LambdaBase implements Function1 {
    public final Function1<BeautyPanelState2, Unit> callback;
    public final boolean flagA;
    public final Function0<String> keySupplier;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;

    public RecordLambdaWrapperAlt(Function1<? super BeautyPanelState2, Unit> function, boolean z, Function0<String> function0, boolean z2, boolean z3, boolean z4) {
        super(1);
        this.callback = (Function1<BeautyPanelState2, Unit>) function;
        this.flagA = z;
        this.keySupplier = function0;
        this.flagB = z2;
        this.flagC = z3;
        this.flagD = z4;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1 = this.callback;
        if (function1 == null) {
            // Built on every call with a null callback; the key supplier is invoked each time
            // rather than cached.
            function1 = new DefaultBeautyInitializer(this.flagA, this.keySupplier.invoke(), this.flagB, this.flagC, this.flagD);
        }
        function1.invoke(obj);
        return Unit.INSTANCE;
    }
}
