/*
 * Holds one shared, reassignable ConfigFactory created with argument zero.
 */
package app.ui;

public final class ConfigFactoryHolder {

    public static ConfigFactory factory = new ConfigFactory(0);

}
