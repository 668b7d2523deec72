/*
 * Exposes CustomizedBoardEditPageState's onInitRichTextSpannableSet through one shared
 * PropertyReference1Impl instance, built with the owner class, property name and getter
 * descriptor.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnInitRichTextSpannableSetProperty extends PropertyReference1Impl {
    public static final OnInitRichTextSpannableSetProperty instance = new OnInitRichTextSpannableSetProperty();

    public OnInitRichTextSpannableSetProperty() {
        super(CustomizedBoardEditPageState.class, "onInitRichTextSpannableSet", "getOnInitRichTextSpannableSet()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object customizedBoardEditPageState) {
        // Casts the untyped receiver, so a state of another type throws ClassCastException and
        // null throws NullPointerException.
        return ((CustomizedBoardEditPageState) customizedBoardEditPageState).getOnInitRichTextSpannableSet();
    }
}
