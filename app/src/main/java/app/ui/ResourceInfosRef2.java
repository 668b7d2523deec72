/*
 * Singleton Kotlin property reference that reads resourceInfos from a BulletinState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResourceInfosRef2 extends PropertyReference1Impl {
    public static final ResourceInfosRef2 INSTANCE = new ResourceInfosRef2();

    public ResourceInfosRef2() {
        super(BulletinState.class, "resourceInfos", "getResourceInfos()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinState) obj).resourceInfos;
    }
}
