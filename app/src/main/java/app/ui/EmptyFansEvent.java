/*
 * A fans event subclass that carries no data of its own.
 */
package app.ui;

public final class EmptyFansEvent extends BaseFansEvent {
}
