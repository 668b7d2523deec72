/*
 * Holds a single eagerly created instance in INSTANCE, built when the class initializes.
 */
package app.ui;

public final class EcPdpAlertHolder {
    public static final EcPdpAlertHolder INSTANCE = new EcPdpAlertHolder();
}
