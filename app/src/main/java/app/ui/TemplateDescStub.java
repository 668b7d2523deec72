/*
 * Empty final class with no fields or methods; it holds no state.
 */
package app.ui;

public final class TemplateDescStub {
}
