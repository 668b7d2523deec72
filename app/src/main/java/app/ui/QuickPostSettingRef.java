/*
 * Kotlin property reference to BulletinState.quickPostSetting, used through a single INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class QuickPostSettingRef extends PropertyReference1Impl {
    public static final QuickPostSettingRef INSTANCE = new QuickPostSettingRef();

    public QuickPostSettingRef() {
        super(BulletinState.class, "quickPostSetting", "getQuickPostSetting()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object bulletinState) {
        return ((BulletinState) bulletinState).quickPostSetting;
    }
}
