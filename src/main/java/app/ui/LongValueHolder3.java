/*
 * ReadableValueHolder specialised to Long, with no members of its own.
 */
package app.ui;

public final class LongValueHolder3 extends ReadableValueHolder<Long> {
}
