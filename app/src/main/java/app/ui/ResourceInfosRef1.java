/*
 * Kotlin property reference to BulletinState.resourceInfos, exposed as a shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResourceInfosRef1 extends PropertyReference1Impl {
    public static final ResourceInfosRef1 INSTANCE = new ResourceInfosRef1();

    public ResourceInfosRef1() {
        super(BulletinState.class, "resourceInfos", "getResourceInfos()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object bulletinState) {
        return ((BulletinState) bulletinState).resourceInfos;
    }
}
