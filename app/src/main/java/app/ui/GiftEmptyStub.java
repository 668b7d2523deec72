/*
 * Empty final class that declares no fields, methods or constructors.
 */
package app.ui;

public final class GiftEmptyStub {
}
