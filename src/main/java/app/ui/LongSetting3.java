/*
 * ReadableValueHolder specialised to Long values, adding no members of its own.
 */
package app.ui;

public final class LongSetting3 extends ReadableValueHolder<Long> {
}
