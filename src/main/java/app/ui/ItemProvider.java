/*
 * Supplies a PlayEventListener on each provideItem call.
 */
package app.ui;

public interface ItemProvider {

    PlayEventListener provideItem();
}
