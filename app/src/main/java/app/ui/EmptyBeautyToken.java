/*
 * Final class with no members at all, so instances hold nothing.
 */
package app.ui;

public final class EmptyBeautyToken {
}
