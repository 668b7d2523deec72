/*
 * Marker interface that exposes the shared DefaultConfig4 singleton as its DEFAULT constant.
 */
package app.ui;

@StrategyMarker
public interface ConfigSource9 {
    public static final DefaultConfig4 DEFAULT = DefaultConfig4.INSTANCE;
}
