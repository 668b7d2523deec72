/*
 * Holds an enabled flag and the prediction engine that EngineSelector picks lazily.
 */
package app.ui;

public final class EngineHolder {
    public static boolean enabled;
    public static final LazyValue engine = LazyFactory.lazy(new EngineSelector());
}
