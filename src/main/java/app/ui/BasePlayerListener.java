/*
 * Abstract base joining the player event and play error listener interfaces.
 */
package app.ui;

public abstract class BasePlayerListener implements PlayerEvents, PlayErrorListener {
}
