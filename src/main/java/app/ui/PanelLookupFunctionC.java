/*
 * Exposes VoiceResourceKeys.getPanel as a one-argument function; invoke casts the argument to
 * String, and a non-string argument throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PanelLookupFunctionC extends _18oj implements Function1 {
    public PanelLookupFunctionC(VoiceResourceKeys keys) {
        super(1, keys, VoiceResourceKeys.class, "getPanel", "getPanel(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return VoiceResourceKeys.getPanel((String) obj);
    }
}
