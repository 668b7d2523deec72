/*
 * Kotlin property reference to BulletinState.plusPostSetting, reached through its single INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlusPostSettingRef3 extends PropertyReference1Impl {
    public static final PlusPostSettingRef3 INSTANCE = new PlusPostSettingRef3();

    public PlusPostSettingRef3() {
        super(BulletinState.class, "plusPostSetting", "getPlusPostSetting()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object bulletinState) {
        return ((BulletinState) bulletinState).plusPostSetting;
    }
}
