/*
 * Kotlin property reference to BulletinState.resourceInfos, shared as INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResourceInfosRef4 extends PropertyReference1Impl {
    public static final ResourceInfosRef4 INSTANCE = new ResourceInfosRef4();

    public ResourceInfosRef4() {
        super(BulletinState.class, "resourceInfos", "getResourceInfos()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinState) obj).resourceInfos;
    }
}
