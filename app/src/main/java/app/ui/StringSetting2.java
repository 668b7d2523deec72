/*
 * WritableValueHolder specialised to String values, declaring no members of its own.
 */
package app.ui;

public final class StringSetting2 extends WritableValueHolder<String> {
}
