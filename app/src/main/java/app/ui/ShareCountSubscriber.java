/*
 * Declares an empty marker type, implemented by ShareCountHandler in this package.
 */
package app.ui;

public interface ShareCountSubscriber {

}
