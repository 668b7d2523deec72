/*
 * Empty final class carrying no fields, methods or behaviour at all.
 */
package app.ui;

public final class DummyW {
}
