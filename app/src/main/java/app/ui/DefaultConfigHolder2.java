/*
 * Singleton ConfigSource9 that also keeps a reference to the shared DEFAULT instance in its
 * defaultConfig field.
 */
package app.ui;

@StrategyMarker
public final class DefaultConfigHolder2 implements ConfigSource9 {
    public static final DefaultConfigHolder2 INSTANCE = new DefaultConfigHolder2();
    public final DefaultConfig4 defaultConfig = ConfigSource9.DEFAULT;
}
