/*
 * Empty interface with no methods; TemplateCallback2 extends it and declares the callback methods.
 */
package app.ui;

public interface TemplateCallbackBase2 {
}
