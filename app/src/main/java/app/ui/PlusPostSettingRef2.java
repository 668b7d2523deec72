/*
 * Singleton Kotlin property reference that reads the plusPostSetting list from a BulletinState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlusPostSettingRef2 extends PropertyReference1Impl {
    public static final PlusPostSettingRef2 INSTANCE = new PlusPostSettingRef2();

    public PlusPostSettingRef2() {
        super(BulletinState.class, "plusPostSetting", "getPlusPostSetting()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object bulletinState) {
        return ((BulletinState) bulletinState).plusPostSetting;
    }
}
