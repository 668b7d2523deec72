/*
 * Single-argument function that passes a beauty panel state to a callback. When no callback was
 * given, it falls back to a RecordBeautyInitializer built from the stored context, flags and key
 * supplier.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecordLambdaWrapper extends LambdaBase implements Function1 {
    public final Function1<BeautyPanelState2, Unit> callback;
    public final ShortVideoContext shortVideoContext;
    public final boolean flagA;
    public final boolean flagB;
    public final Function0<String> keySupplier;
    public final boolean flagC;
    public final boolean flagD;
    public final boolean flagE;

    public RecordLambdaWrapper(Function1<? super BeautyPanelState2, Unit> function, ShortVideoContext shortVideoContext, boolean z, boolean z2, Function0<String> function0, boolean z3, boolean z4, boolean z5) {
        // Registers an arity of one, matching the Function1 shape.
        super(1);
        this.callback = (Function1<BeautyPanelState2, Unit>) function;
        this.shortVideoContext = shortVideoContext;
        this.flagA = z;
        this.flagB = z2;
        this.keySupplier = function0;
        this.flagC = z3;
        this.flagD = z4;
        this.flagE = z5;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1 = this.callback;
        // Without a callback, a new initializer is built on every invocation. keySupplier is also
        // called each time, so the key reflects its value at that moment.
        if (function1 == null) {
            function1 = new RecordBeautyInitializer(this.shortVideoContext, this.flagA, this.flagB, this.keySupplier.invoke(), this.flagC, this.flagD, this.flagE);
        }
        function1.invoke(obj);
        // The delegated result is dropped, and Unit is returned on every path.
        return Unit.INSTANCE;
    }
}
