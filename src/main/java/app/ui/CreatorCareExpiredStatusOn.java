/*
 * Side-effect callback that ignores the value it accepts and stores ExpiredStatus.NOT_ON as the
 * current user's filter-all expired status, inside a named trace section.
 */
package app.ui;

import X._0FfG;

public final class CreatorCareExpiredStatusOn<T> implements _0FfG {
    public static final CreatorCareExpiredStatusOn INSTANCE = new CreatorCareExpiredStatusOn<>();

    @Override
    public final void accept(Object obj) {
        SectionTracer.begin("CreatorCareModeSheetUtil@c925.changeFilterAllExpiredStatus$2");
        CommentFilterPrefs commentFilterPrefs = CommentFilterPrefs.INSTANCE;
        int value = ExpiredStatus.NOT_ON.getValue();
        // The getClass call has no effect on the result; setExpiredStatus is static.
        commentFilterPrefs.getClass();
        CommentFilterPrefs.setExpiredStatus(value);
        SectionTracer.end("CreatorCareModeSheetUtil@c925.changeFilterAllExpiredStatus$2");
    }
}
