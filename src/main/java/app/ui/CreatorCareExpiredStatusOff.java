/*
 * Side-effect callback that ignores the value it accepts and disables BulletinSettingsRepository
 * inside a named trace section.
 */
package app.ui;

import X._0FfG;

public final class CreatorCareExpiredStatusOff<T> implements _0FfG {
    public static final CreatorCareExpiredStatusOff INSTANCE = new CreatorCareExpiredStatusOff<>();

    @Override
    public final void accept(Object obj) {
        SectionTracer.begin("CreatorCareModeSheetUtil@c925.changeFilterAllExpiredStatus$1");
        BulletinSettingsRepository.INSTANCE.setEnabled(false);
        SectionTracer.end("CreatorCareModeSheetUtil@c925.changeFilterAllExpiredStatus$1");
    }
}
