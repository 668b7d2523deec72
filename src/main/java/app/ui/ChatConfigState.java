/*
 * Holder subclass typed to CustomPerksCardData, with no initial value of its own.
 */
package app.ui;

public final class ChatConfigState extends WritableValueHolder<CustomPerksCardData> {
}
