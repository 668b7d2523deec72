/*
 * Wraps VoiceResourceKeys.getPanel as a Function1; invoke casts its single argument to String, so
 * any non-string argument throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PanelLookupFunctionB extends _18oj implements Function1 {
    public PanelLookupFunctionB(VoiceResourceKeys keys) {
        super(1, keys, VoiceResourceKeys.class, "getPanel", "getPanel(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return VoiceResourceKeys.getPanel((String) obj);
    }
}
