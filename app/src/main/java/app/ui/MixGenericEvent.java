/*
 * Abstract generic class over T that declares no members.
 */
package app.ui;

public abstract class MixGenericEvent<T> {
}
