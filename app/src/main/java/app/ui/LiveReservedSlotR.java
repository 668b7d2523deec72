/*
 * Empty final class: no fields, methods or constructors are declared.
 */
package app.ui;

public final class LiveReservedSlotR {
}
