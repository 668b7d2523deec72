/*
 * Holds two push channel constants, UNKNOWN at ordinal 0 and ANDROID_FIREBASE at 1.
 */
package app.ui;

public enum PushChannel {
	UNKNOWN,
	ANDROID_FIREBASE
}
