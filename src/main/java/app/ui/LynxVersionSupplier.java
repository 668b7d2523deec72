/*
 * Function0 that asks LynxEnv for the Lynx version on each call to invoke, with no caching, and
 * returns the result as an Object.
 */
package app.ui;

import com.zenlafen.tasm.LynxEnv;

import kotlin.jvm.functions.Function0;

public final class LynxVersionSupplier extends LambdaBase<Object> implements Function0<Object> {
    public LynxVersionSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return LynxEnv.inst().getLynxVersion();
    }
}
