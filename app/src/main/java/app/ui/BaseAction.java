/*
 * Memberless KaraokeAction subclass that many one-off actions here extend.
 */
package app.ui;

public class BaseAction extends KaraokeAction {
}
