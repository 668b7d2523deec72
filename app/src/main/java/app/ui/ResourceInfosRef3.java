/*
 * Kotlin property reference to the resourceInfos field of BulletinState, held in INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResourceInfosRef3 extends PropertyReference1Impl {
    public static final ResourceInfosRef3 INSTANCE = new ResourceInfosRef3();

    public ResourceInfosRef3() {
        super(BulletinState.class, "resourceInfos", "getResourceInfos()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinState) obj).resourceInfos;
    }
}
