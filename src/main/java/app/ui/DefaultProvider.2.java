/*
 * A stateless Provider implementation exposed as one shared instance.
 */
package app.ui;

public final class DefaultProvider implements Provider {

    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
