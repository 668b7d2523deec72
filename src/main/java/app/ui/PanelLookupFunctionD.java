/*
 * Presents VoiceResourceKeys.getPanel as a Function1; invoke casts its argument to String, so
 * passing another type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PanelLookupFunctionD extends _18oj implements Function1 {
    public PanelLookupFunctionD(VoiceResourceKeys keys) {
        super(1, keys, VoiceResourceKeys.class, "getPanel", "getPanel(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return VoiceResourceKeys.getPanel((String) obj);
    }
}
