/*
 * Fixed shoot button values: size 116, a 15000 ms duration, and two ShootButtonSizes presets, the
 * expanded one with a smaller inner radius, a larger outer radius and zero stroke width.
 */
package app.ui;

/**
 * Shoot button size, duration and ring geometry constants.
 */
public final class ShootButtonConstants {

    public static final float buttonSize = 116;
    public static final long durationMillis = 15000L;

    public static final ShootButtonSizes defaultSizes = new ShootButtonSizes(
            (float)37, (float) 41.5, 3
    );
    public static final ShootButtonSizes expandedSizes = new ShootButtonSizes(
            (float)22, (float)58, 0
    );
}
