/*
 * Adapts VoiceResourceKeys.getPanel as a one-argument function; invoke casts its argument to
 * String, so other argument types throw ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PanelLookupFunctionA extends _18oj implements Function1 {
    public PanelLookupFunctionA(VoiceResourceKeys keys) {
        super(1, keys, VoiceResourceKeys.class, "getPanel", "getPanel(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return VoiceResourceKeys.getPanel((String) obj);
    }
}
