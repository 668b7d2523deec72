/*
 * Consumer that calls the stored callback with true only when it receives a non-null, non-empty
 * list. For a null or empty list the callback is not called at all, so it never receives false
 * from here.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontAvailabilityConsumer<T> implements Consumer2 {
    public final Function1<Boolean, Unit> callback;

    public FontAvailabilityConsumer(FontsAvailabilityHandler fontsAvailabilityHandler) {
        this.callback = fontsAvailabilityHandler;
    }

    @Override
    public final void accept(Object o) {
        TraceSection.begin("BoardFontStyleManager@c21c.isFontAvailable$1");
        List list = (List) o;
        if (list != null && !list.isEmpty()) {
            this.callback.invoke(Boolean.TRUE);
        }
        TraceSection.end("BoardFontStyleManager@c21c.isFontAvailable$1");
    }
}
