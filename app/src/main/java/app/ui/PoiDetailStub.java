/*
 * Declares an empty final class with no fields, constructors or behaviour.
 */
package app.ui;

public final class PoiDetailStub {
}
