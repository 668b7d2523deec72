/*
 * Lists six input source constants in declaration order, kNone first at ordinal 0.
 */
package app.ui;

public enum InputSource {
	kNone,
	kTouch,
	kMouse,
	kWheel,
	kKeyboard,
	kCustom
}
