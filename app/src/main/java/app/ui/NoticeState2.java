/*
 * Empty abstract base extended by the Empty, Error, Idle, Loaded and Loading notice states.
 */
package app.ui;

public abstract class NoticeState2 {
}
