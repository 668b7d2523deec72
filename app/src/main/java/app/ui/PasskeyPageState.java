/*
 * Abstract, memberless root of the page states; each shown subclass is a data-free singleton,
 * published for example through continueStatus.
 */
package app.ui;

public abstract class PasskeyPageState {
}
