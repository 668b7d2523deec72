/*
 * Wraps a resource reference with its value class. Only when asked at construction does it add an
 * AtomicBoolean flag, which starts false; otherwise the flag field is null.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResourceRefWrapper<T> {
    public final AtomicBoolean flag;
    public final Class<T> clazz;
    public final ResourceRef2<T> ref;

    @Override
    public String toString() {
        return StringBuilderHelper.build(StringBuilderHelper.obtain().append("ResourceRefWrapper: ").append(this.ref));
    }

    public ResourceRefWrapper(boolean z, ResourceRef2<T> resourceRef2) {
        this.ref = resourceRef2;
        this.flag = z ? new AtomicBoolean() : null;
        this.clazz = resourceRef2.clazz;
    }
}
