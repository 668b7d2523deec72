/*
 * Looks up two private StaticLayout fields by reflection once, when the class loads, makes them
 * accessible, and publishes them as static final constants for other code to read.
 */
package app.ui;

import android.text.StaticLayout;

import java.lang.reflect.Field;

public final class StaticLayoutReflector {

    public static final Field linesField;

    public static final Field columnsField;

    // Hidden StaticLayout fields; stay null when they cannot be looked up.
    static {
        Field lines = null;
        Field columns = null;
        try {
            lines = StaticLayout.class.getDeclaredField("mLines");
            lines.setAccessible(true);
            columns = StaticLayout.class.getDeclaredField("mColumns");
            columns.setAccessible(true);
        } catch (Exception e) {
            // Any lookup or access failure is logged, not rethrown, so loading the class still
            // succeeds.
            ViewUtils5.logException(e);
        }
        // Assigned after the try, so if only the columns lookup fails, the lines field already
        // found is kept.
        linesField = lines;
        columnsField = columns;
    }
}
