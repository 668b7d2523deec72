/*
 * Generic contract for list items that carry selection and multi-select state; copyData takes five
 * flags and a select callback and returns a T.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SelectableItem2<T> {
    T copyData(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, Function1<? super SelectableItem2<?>, Unit> function1);

    boolean getDisplayInMultiSelectMode();

    boolean getEnableSelect();

    Function1<SelectableItem2<?>, Unit> getOnSelect();

    boolean isInMultiSelectMode();

    boolean isSelected();

    boolean isSwitchingMode();
}
