package app.ui;

/**
 * Defines one shared float constant, SCALE, whose value is 2.
 */
public final class FloatConstants {

	public static final float SCALE = 2;
}
