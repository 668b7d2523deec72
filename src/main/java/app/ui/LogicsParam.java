/*
 * Hands a copy of its constructor arguments to RichAdLogger and reports an empty set of internal
 * logics.
 */
package app.ui;

import java.util.Arrays;

public final class LogicsParam extends RichAdLogger {

    public LogicsParam(Object... fields) {
        // The copy keeps later changes to the caller's array from reaching the superclass.
        super(Arrays.copyOf(fields, fields.length));
    }

    public final InternalLogic<?>[] internalLogics = new InternalLogic[0];

    @Override
    public final InternalLogic<?>[] getInternalLogics() {
        return internalLogics;
    }

}
