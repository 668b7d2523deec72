/*
 * Base for choosing preview sizes: subclasses supply bounds and may override the flat 0.5 score.
 */
package app.ui;

import android.graphics.Rect;

public abstract class PreviewSizeStrategy {

    public float score(Dimensions8 dimens, Dimensions8 target) {
        return 0.5f;
    }

    public abstract Rect getBounds(Dimensions8 dimens, Dimensions8 target);
}
