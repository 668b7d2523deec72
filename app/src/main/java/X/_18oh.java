package X;

/** The Kotlin runtime's property reference, kotlin.jvm.internal.PropertyReference1Impl. */
public class _18oh extends kotlin.jvm.internal.PropertyReference1Impl {
    public _18oh(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
