/*
 * Abstract base shared by every manage-topics event, such as SaveEvent or SeekProgressEvent.
 */
package app.ui;

public abstract class ManageTopicsEvent {
}
