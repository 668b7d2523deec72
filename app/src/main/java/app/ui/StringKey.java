/*
 * Empty BooleanLiveData subclass typed to String, with no members of its own.
 */
package app.ui;

public final class StringKey extends BooleanLiveData<String> {
}
