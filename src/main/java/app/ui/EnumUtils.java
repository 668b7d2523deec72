/*
 * Returns the first ValuedEnum constant whose getValue() equals the argument, scanning in
 * declaration order; no match throws NoSuchElementException.
 */
package app.ui;

import java.util.NoSuchElementException;

public final class EnumUtils {
    public static ValuedEnum fromValue(int value) {
        for (ValuedEnum item : ValuedEnum.values()) {
            if (item.getValue() == value) {
                return item;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
