/*
 * Declares a ReadableValueHolder subtype typed to NewSubscriberData values.
 */
package app.ui;

public final class NewSubscriberChannel extends ReadableValueHolder<NewSubscriberData> {}
