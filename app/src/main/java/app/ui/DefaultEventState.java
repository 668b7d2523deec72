/*
 * Declares a final subclass of ReuseInfo that adds no members.
 */
package app.ui;

public final class DefaultEventState extends ReuseInfo {
}
