/*
 * Final class in the UI package that declares no fields, constructors or methods.
 */
package app.ui;

public final class SubscriptionUtils {
}
