/*
 * Empty final class declaring no fields, methods or explicit constructors.
 */
package app.ui;

public final class ReservedSlotB {
}
