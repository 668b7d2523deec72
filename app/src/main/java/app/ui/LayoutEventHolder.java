/*
 * Declares a final holder type for DataChannelHolder values that adds no members of its own.
 */
package app.ui;

public final class LayoutEventHolder extends WritableValueHolder<DataChannelHolder> {
}
