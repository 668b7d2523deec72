/*
 * Memberless KaraokeAction subclass extended by the duration and song added or removed actions.
 */
package app.ui;

public class BaseUpdateAction extends KaraokeAction {
}
