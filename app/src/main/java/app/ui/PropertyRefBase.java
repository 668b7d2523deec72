package app.ui;

/** The Kotlin runtime's property reference, kotlin.jvm.internal.PropertyReference1Impl. */
public class PropertyRefBase extends kotlin.jvm.internal.PropertyReference1Impl {
    public PropertyRefBase(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
