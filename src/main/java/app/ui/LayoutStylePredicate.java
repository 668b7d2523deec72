/*
 * Matches an AnchorLayoutStyleSetting whose layoutStyle equals the int captured at construction;
 * an argument of any other type throws ClassCastException.
 */
package app.ui;

import java.util.function.Predicate;

import alrelin.linkmic.common.AnchorLayoutStyleSetting;

public final class LayoutStylePredicate<T> implements Predicate {
    public final int layoutStyle;

    public LayoutStylePredicate(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    @Override
    public final boolean test(Object obj) {
        return ((AnchorLayoutStyleSetting) obj).layoutStyle == layoutStyle;
    }
}
