/*
 * Holds one shared DefaultPlayerFactory, created eagerly when this class loads.
 */
package app.ui;

public final class PlayerFactoryHolder {
    public static final DefaultPlayerFactory instance = new DefaultPlayerFactory();
}
