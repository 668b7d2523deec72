/*
 * A non-optional event parameter that pairs a name with a filter over the event context and turns
 * a Boolean value into 1 or 0.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NamedLogicFilter implements EventParam5 {
    public final String name;
    public final Function1<EventContext, Boolean> filter;

    public NamedLogicFilter(String name, Function1<? super EventContext, Boolean> filter) {
        this.name = name;
        this.filter = (Function1<EventContext, Boolean>)filter;
    }

    @Override  // app.ui.EventParam5
    public final Function1<EventContext, Boolean> getFilter() {
        return this.filter;
    }

    @Override  // app.ui.EventParam5
    public final String getName() {
        return this.name;
    }

    @Override  // app.ui.EventParam5
    public final boolean isOptional() {
        return false;
    }

    @Override  // app.ui.EventParam5
    public final Object convert(Object value) {
        // The value must be a Boolean: true gives 1 and false gives 0. A non-Boolean value throws
        // ClassCastException, and null throws NullPointerException when it is unboxed.
        return ((Boolean)value).booleanValue() ? 1 : 0;
    }
}
