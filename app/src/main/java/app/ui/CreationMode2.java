/*
 * Lists three creation modes in declaration order, VIDEO first at ordinal 0.
 */
package app.ui;

public enum CreationMode2 {
	VIDEO,
	EFFECT,
	NORMAL
}
