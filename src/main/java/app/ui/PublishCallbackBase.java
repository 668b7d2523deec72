/*
 * Abstract, member-less subclass of PublishCallback4 that PublishProgressReporter builds on.
 */
package app.ui;

public abstract class PublishCallbackBase extends PublishCallback4 {
}
