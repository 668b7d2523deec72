/*
 * Base of one-shot actions; OneStopActionHandler throws on any subclass it does not recognise.
 */
package app.ui;

public abstract class OneStopAction {
}
