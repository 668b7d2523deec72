/*
 * Zero-argument function that creates a new instance of the given SceneHost subclass by reflection
 * on every invoke. Any failure from construction reaches the caller with its own type, not
 * wrapped.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ClassInstanceProvider extends Lambda implements Function0 {
    public final Class<? extends SceneHost> clazz;

    public ClassInstanceProvider(Class<? extends SceneHost> cls) {
        super(0);
        this.clazz = cls;
    }

    @Override
    public final Object invoke() {
        try {
            // Calls the no-argument constructor, so clazz must have one that is accessible.
            return clazz.newInstance();
        } catch (Throwable throwable) {
            // rethrow never returns, so this throw is never reached.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is erased at runtime, so this cast checks nothing and the throwable keeps its real
        // type.
        throw (T) throwable;
    }
}
