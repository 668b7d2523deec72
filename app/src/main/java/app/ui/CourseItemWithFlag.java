/*
 * List item with the same id, title, subtitle, timestamp, selection and click action as its base,
 * plus one extra boolean flag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CourseItemWithFlag extends DiffItemBase2 {
    public final boolean flagged;

    public CourseItemWithFlag(long id, String title, String subtitle, long timestamp, boolean selected, Function0<Unit> onClick, boolean flagged) {
        super(id, title, subtitle, timestamp, selected, onClick);
        this.flagged = flagged;
    }
}
