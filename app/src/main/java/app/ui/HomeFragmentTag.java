/*
 * An empty marker interface: implementers gain only the type, with no methods.
 */
package app.ui;

public interface HomeFragmentTag {
}
