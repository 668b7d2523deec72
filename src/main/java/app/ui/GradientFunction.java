/*
 * The angle picks one of eight GradientDrawable orientations by 45-degree sectors centered on
 * multiples of 45, such as 0 for bottom-to-top and 90 for left-to-right. The other arguments are
 * sorted into colors and positions by their runtime type. A null list, a missing angle or fewer
 * than two colors gives null.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a gradient from an angle followed by Integer colors and Float positions.
 */
public final class GradientFunction extends AbstractTrackedFunction {
    @Override
    public final Object handle(JsContext context, List<? extends Object> args) {
        if (args == null) {
            return null;
        }

        Object result = null;
        final Float angle = ValueParser.toFloat(ListUtils17.getOrNull(0, args));
        if (angle != null) {
            final float angleValue = angle;
            // Normalizes negative angles as well: -90 gives (-90 + 360) % 360 = 270, and 450 gives
            // 90.
            final float value = ((angleValue % (float)360) + (float)360) % (float)360;

            GradientDrawable.Orientation orientation;
            // Bounds are tested in this order, so a value exactly on an edge takes the earlier
            // sector: 22.5 is bottom-to-top and 67.5 is BL_TR. A NaN angle, which an infinite
            // input also becomes, fails every test and leaves orientation null.
            boolean bottomToTop = value >= 337.5f;
            if (!bottomToTop) {
                bottomToTop = value <= 22.5f;
            }
            if (!bottomToTop) {
                if (22.5f <= value ? value <= 67.5f : false) {
                    orientation = GradientDrawable.Orientation.BL_TR;
                } else {
                    if (67.5f <= value ? value <= 112.5f : false) {
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    } else {
                        if (112.5f <= value ? value <= 157.5f : false) {
                            orientation = GradientDrawable.Orientation.BR_TL;
                        } else {
                            if (157.5f <= value ? value <= 202.5f : false) {
                                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                            } else {
                                if (202.5f <= value ? value <= 247.5f : false) {
                                    orientation = GradientDrawable.Orientation.TR_BL;
                                } else {
                                    if (247.5f <= value ? value <= 292.5f : false) {
                                        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                                    } else {
                                        if (292.5f <= value ? value <= 337.5f : false) {
                                            orientation = GradientDrawable.Orientation.TL_BR;
                                        } else {
                                            orientation = null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else // 0 to 22.5 and 337.5 to 360
            {
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
            }

            final List<Integer> colors = new ArrayList<>();
            final List<Float> positions = new ArrayList<>();
            int index = 0;
            for (final Object v : args) {
                // index counts from 1, so only the first element, the angle, is skipped.
                index += 1;
                if (index == 1) {
                    continue;
                }
                // Values of any other type, such as Double or String, are dropped; positions are
                // collected independently of colors and are not matched to them here.
                final Integer color = v instanceof Integer ? (Integer)v : null;
                final Float position = v instanceof Float ? (Float)v : null;
                if (color != null) {
                    colors.add(color);
                }
                if (position != null) {
                    positions.add(position);
                }
            }

            // A null orientation or fewer than two colors gives null; otherwise colors and
            // positions become arrays for GradientWithBraces.
            result = orientation != null ?
                    colors.size() >= 2 ?
                            new GradientWithBraces(
                                    orientation,
                                    ListUtils17.toIntArray(colors),
                                    ListUtils17.toFloatArray(positions)) :
                            null :
                    null;
        }
        return result;
    }
}
