/*
 * A reference whose clone makes a new ClonableRef with the same value and class only when
 * shouldClone is set, and returns null otherwise. The value object is shared, not copied, and
 * release does nothing.
 */
package app.ui;

public final class ClonableRef<Type> extends BaseResourceRef<Type> {
    public final boolean shouldClone;

    public ClonableRef(Class cls, Object obj, boolean z) {
        super(obj, cls, null, 12);
        this.shouldClone = z;
    }

    @Override // X.BaseResourceRef
    public final BaseResourceRef<Type> clone(ResourceResponse2 resourceResponse2) {
        if (this.shouldClone) {
            Type value = this.value;
            return new ClonableRef<>(this.valueClass, value, true);
        }
        return null;
    }

    @Override // X.BaseResourceRef
    public final void release() {
    }
}
