/*
 * Fixes the WritableValueHolder value type to Long and adds no members of its own.
 */
package app.ui;

public final class ChannelLongKey extends WritableValueHolder<Long> {
}
