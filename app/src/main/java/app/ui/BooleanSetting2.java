/*
 * WritableValueHolder specialised to Boolean values, adding no members of its own.
 */
package app.ui;

public final class BooleanSetting2 extends WritableValueHolder<Boolean> {
}
