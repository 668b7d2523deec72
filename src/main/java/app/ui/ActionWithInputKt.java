/*
 * Wraps actionChain in a ZipInputStage and returns a new MapActionChain pairing it with an
 * OrderSubmitCallback4 built from function2.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ActionWithInputKt {
    public static final MapActionChain withInput(ThenActionChain actionChain, Function2 function2) {
        ZipInputStage zipInputStage = new ZipInputStage(actionChain);
        OrderSubmitCallback4 callback = new OrderSubmitCallback4(function2, 283);
        return new MapActionChain((Action10) zipInputStage, callback);
    }
}
