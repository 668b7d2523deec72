package app.ui;

/** The Kotlin runtime's property reference, kotlin.jvm.internal.PropertyReference1Impl. */
public class PropertyRefImpl extends kotlin.jvm.internal.PropertyReference1Impl {
    public PropertyRefImpl(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
