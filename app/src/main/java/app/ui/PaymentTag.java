/*
 * Empty interface with no members, implemented by the tag singleton classes.
 */
package app.ui;

public interface PaymentTag {
}
