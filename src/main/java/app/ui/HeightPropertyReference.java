package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for height; get reads the field on HeightOwner directly.
 */
public final class HeightPropertyReference extends PropertyReference1Impl {
    /**
     * A single shared instance is enough, because the reference holds no receiver.
     */
    public static final HeightPropertyReference INSTANCE = new HeightPropertyReference();

    public HeightPropertyReference() {
        super(HeightOwner.class, "height", "getHeight()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        HeightOwner hO = (HeightOwner) receiver;
        return hO.height;
    }
}
