/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package app.ui;

public final class PoiQuizEmptyHolder {
}
