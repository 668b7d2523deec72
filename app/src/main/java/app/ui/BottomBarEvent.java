/*
 * Abstract root of the bottom-bar events, such as clear and upload click.
 */
package app.ui;

public abstract class BottomBarEvent {
}
