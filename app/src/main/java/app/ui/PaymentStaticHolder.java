/*
 * Holds one mutable static string shared by every reader, null until something assigns it.
 */
package app.ui;

public final class PaymentStaticHolder {
    public static String value;
}
