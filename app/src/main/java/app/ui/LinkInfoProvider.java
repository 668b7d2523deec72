/*
 * Declares a single-method interface that maps a boolean flag to a MultiHostLinkState.
 */
package app.ui;

public interface LinkInfoProvider {
    MultiHostLinkState getLinkState(boolean flag);
}
