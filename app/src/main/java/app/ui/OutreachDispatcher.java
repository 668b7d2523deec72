/*
 * Declares one argumentless dispatch action that returns nothing.
 */
package app.ui;

public interface OutreachDispatcher {

    void dispatch();
}
