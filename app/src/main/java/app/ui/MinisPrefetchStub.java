/*
 * Empty final class with no fields or methods beyond the implicit default constructor.
 */
package app.ui;

public final class MinisPrefetchStub {
}
