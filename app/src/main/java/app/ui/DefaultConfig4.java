/*
 * Singleton implementation of ConfigSource9, reached through INSTANCE or ConfigSource9.DEFAULT.
 */
package app.ui;

public final class DefaultConfig4 implements ConfigSource9 {
    public static final DefaultConfig4 INSTANCE = new DefaultConfig4();
}
