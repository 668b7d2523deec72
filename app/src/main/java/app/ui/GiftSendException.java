/*
 * Checked exception type that declares no fields, message or constructors.
 */
package app.ui;

public final class GiftSendException extends Exception {
}
