/*
 * Kotlin property reference to BulletinState.plusPostSetting, shared as INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlusPostSettingRef1 extends PropertyReference1Impl {
    public static final PlusPostSettingRef1 INSTANCE = new PlusPostSettingRef1();

    public PlusPostSettingRef1() {
        super(BulletinState.class, "plusPostSetting", "getPlusPostSetting()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinState) obj).plusPostSetting;
    }
}
