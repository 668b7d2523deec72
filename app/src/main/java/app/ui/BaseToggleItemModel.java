/*
 * Models one toggle row of an action sheet: an optional icon, three texts, long- and short-click
 * handlers, display flags, a callback and a payload. The main constructor resolves each argument
 * against a bitmask before assigning any field, so callers pass placeholder values in slots whose
 * bit is set. Only checked and enabled are non-final; the Checkable3 methods read and write them.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class BaseToggleItemModel extends ActionSheetItem implements Checkable3 {
    public final Integer iconRes;
    public final boolean isClickable;
    public final boolean isDestructive;
    public final boolean isHighlighted;
    public final boolean isVisible;
    public final Function1<View, Unit> onLongClick;
    public final Function1<View, Unit> onShortClick;
    /**
     * Starts false on every instance and changes through setChecked or direct assignment.
     */
    public boolean checked;
    public boolean enabled;
    public final CharSequence description;
    public final CharSequence subtitle;
    public final CharSequence title;
    public final Function0<Unit> callback;
    public final Object payload;

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    @Override
    public final void setChecked(boolean isChecked) {
        this.checked = isChecked;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public BaseToggleItemModel(Integer num, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, Function1 function1, Function1 function12, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, Function0 function0, int defaultsMask) {
        // Bits: 0x1, 0x4, 0x8, 0x10, 0x20 and 0x1000 null out icon, subtitle, description,
        // long-click, short-click and callback. 0x40 and 0x80 force visible and clickable to true.
        // 0x100, 0x200 and 0x800 force highlighted, destructive and enabled to false. No bit
        // affects title. Example: 16268 (0x3F8C), passed by MinusIconItem, keeps the icon, both
        // handlers and visibility, nulls subtitle, description and callback, sets clickable, and
        // clears highlighted, destructive and enabled.
        Integer iconValue = (defaultsMask & 1) != 0 ? null : num;
        CharSequence subtitleValue = (defaultsMask & 4) != 0 ? null : charSequence2;
        CharSequence descriptionValue = (defaultsMask & 8) != 0 ? null : charSequence3;
        Function1 onLongClickValue = (defaultsMask & 0x10) != 0 ? null : function1;
        Function1 onShortClickValue = (defaultsMask & 0x20) != 0 ? null : function12;
        boolean visibleValue = (defaultsMask & 0x40) != 0 ? true : z;
        boolean clickableValue = (defaultsMask & 0x80) == 0 ? z2 : true;
        boolean highlightedValue = (defaultsMask & 0x100) != 0 ? false : z3;
        boolean destructiveValue = (defaultsMask & 0x200) != 0 ? false : z4;
        boolean enabledValue = (defaultsMask & 0x800) != 0 ? false : z5;
        Function0 callbackValue = (defaultsMask & 0x1000) != 0 ? null : function0;
        this.iconRes = iconValue;
        this.title = charSequence;
        this.subtitle = subtitleValue;
        this.description = descriptionValue;
        this.onLongClick = onLongClickValue;
        this.onShortClick = onShortClickValue;
        this.isVisible = visibleValue;
        this.isClickable = clickableValue;
        this.isHighlighted = highlightedValue;
        this.isDestructive = destructiveValue;
        this.checked = false;
        this.enabled = enabledValue;
        this.callback = callbackValue;
        // No constructor here takes a payload, so it is null on every instance of this class.
        this.payload = null;
    }

    // Not meant to be called; always throws.
    public BaseToggleItemModel() {
        super();
        // Throwing null raises a NullPointerException, so this constructor never returns an
        // instance.
        throw null;
    }
}
