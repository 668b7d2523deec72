/*
 * Holder class that fixes its held value type to String.
 */
package app.ui;

public final class StringDataKey extends WritableValueHolder<String> {
}
