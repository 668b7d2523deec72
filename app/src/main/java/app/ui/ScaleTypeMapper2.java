/*
 * Converts a platform ImageView.ScaleType into the ImageScaleType constant of the same name,
 * covering the seven types from FIT_XY to CENTER_INSIDE.
 */
package app.ui;

import android.widget.ImageView;

public final class ScaleTypeMapper2 {
    
    public static final ImageScaleType toScaleMode(ImageView.ScaleType type) {
        switch (type) {
            case FIT_XY:
                return ImageScaleType.FIT_XY;
                
            case FIT_START:
                return ImageScaleType.FIT_START;
                
            case FIT_CENTER:
                return ImageScaleType.FIT_CENTER;
                
            case FIT_END:
                return ImageScaleType.FIT_END;
                
            case CENTER:
                return ImageScaleType.CENTER;
                
            case CENTER_CROP:
                return ImageScaleType.CENTER_CROP;
                
            case CENTER_INSIDE:
                return ImageScaleType.CENTER_INSIDE;
                
            // Any other value, such as MATRIX, throws IllegalArgumentException with a message
            // naming the type. A null argument fails in the switch itself with
            // NullPointerException.
            default:
                throw new IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.obtain().append("Unsupported scale type ")
                        .append(type)));
        }
    }
}
