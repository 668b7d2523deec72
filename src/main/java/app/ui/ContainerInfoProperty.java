/*
 * Singleton Kotlin property reference to CaptionHolder's containerInfo; get casts the receiver to
 * CaptionHolder and returns that field, so any other receiver type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContainerInfoProperty extends PropertyReference1Impl {
    public static final ContainerInfoProperty INSTANCE = new ContainerInfoProperty();

    public ContainerInfoProperty() {
        super(CaptionHolder.class, "containerInfo", "getContainerInfo()Lcom/ss/android/ugc/aweme/aicaption/ContainerInfo;", 0);
    }

    @Override
    public Object get(Object receiver) {
        CaptionHolder captionHolder = (CaptionHolder) receiver;
        return captionHolder.containerInfo;
    }
}
