/*
 * Base for typed resource references: it holds a value with its class. Subclasses define close and
 * load, and load produces a reference for another consumer. cloneSafely runs load, logs any
 * failure together with the value class, and returns null instead of throwing.
 */
package app.ui;

import java.io.IOException;

public abstract class ResourceRef2<Type> {
    public Type value;
    public final Class<Type> clazz;

    public abstract void close() throws IOException;

    public abstract ResourceRef2<Type> load(GeckoRequest geckoRequest);

    public final ResourceRef2<Type> cloneSafely(GeckoRequest request) {
        Object constructor_impl;
        try {
            constructor_impl = load(request);
            _01ih.constructor_impl(constructor_impl);
        } catch (Throwable th) {
            constructor_impl = new _00x9(th);
            _01ih.constructor_impl(constructor_impl);
        }
        if (_01ih.exceptionOrNull_impl(constructor_impl) != null) {
            CacheLog.LOGGER.log("ResourceRef", "cloneOrNull",
                    StringBuilderHelper.build(StringBuilderHelper.obtain().append("clone resource failed, type: ").append(this.clazz)));
        }
        return (ResourceRef2) (_01ih.isFailure_impl(constructor_impl) ? null : constructor_impl);
    }

    /**
     * By default the size is unknown; subclasses such as CacheEntryRef report the size of what
     * they hold.
     */
    public Integer getSize() {
        return null;
    }

    public ResourceRef2(Type type, Class<Type> cls) {
        this.value = type;
        this.clazz = cls;
    }
}
