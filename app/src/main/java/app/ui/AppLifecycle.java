/*
 * Lists four lifecycle constants, whose ordinals follow declaration order, START being 0.
 */
package app.ui;

public enum AppLifecycle {
	START,
	END,
	BACKGROUND,
	FOREGROUND
}
