/*
 * Kotlin property reference for fontList on BoardTextDynamicStyleState, with get and set going
 * straight to the field and INSTANCE as the shared reference.
 */
package app.ui;

import java.util.List;

public final class FontListAccessor extends MutablePropertyAccessor {

    public static final FontListAccessor INSTANCE = new FontListAccessor();

    public FontListAccessor() {
        super(BoardTextDynamicStyleState.class, "fontList", "getFontList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BoardTextDynamicStyleState) receiver).fontList;
    }

    /**
     * set casts value to List, so any other type throws ClassCastException.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((BoardTextDynamicStyleState) receiver).fontList = (List) value;
    }
}
