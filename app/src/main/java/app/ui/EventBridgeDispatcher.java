package app.ui;
import java.util.HashMap;

import kotlin.Pair;

public final class EventBridgeDispatcher implements EventSender5 {
    public static final EventBridgeDispatcher INSTANCE = new EventBridgeDispatcher();

    @Override // app.ui.EventSender5
    public final void dispatchEvent(String str, Pair<String, String>[] pairArr, EventSender eventSender) {
        HashMap paramMap4 = new HashMap();
        // Pairs are copied in array order. A null array throws NullPointerException, and an empty
        // one sends no parameters.
        for (Pair<String, String> pair : pairArr) {
            paramMap4.put(pair.getFirst(), pair.getSecond());
        }
        eventSender.sendEvent(str, paramMap4);
    }
}
