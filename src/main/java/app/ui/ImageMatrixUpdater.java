/*
 * Builds a "cover the screen" image matrix for a child drawn inside a parent rect, logging inputs
 * and results. It scales uniformly by the larger of the screen-to-child ratios, centres
 * horizontally in the parent and moves vertically by the parent top less fromViewTop less half the
 * vertical overflow.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

import kotlin.Unit;

public final class ImageMatrixUpdater extends LambdaBase implements Function8 {
    public final int fromViewTop;

    public ImageMatrixUpdater(int screenPixel) {
        super(8);
        this.fromViewTop = screenPixel;
    }

    @Override
    public final Object invoke(Object matrixObject, Object rectObject, Object childWidthObject, Object childHeightObject, Object focusXObject, Object focusYObject, Object scaleXObject, Object scaleYObject) {
        Matrix matrix = (Matrix)matrixObject;
        Rect parentRect = (Rect)rectObject;
        int childWidth = ((Number)childWidthObject).intValue();
        int childHeight = ((Number)childHeightObject).intValue();
        ((Number)focusXObject).floatValue();
        ((Number)focusYObject).floatValue();
        ((Number)scaleXObject).floatValue();
        ((Number)scaleYObject).floatValue();
        // A null parentRect leaves the matrix untouched, not even reset.
        if(parentRect != null) {
            if(matrix != null) {
                matrix.reset();
            }
            float screenWidth = DisplayUtils3.getScreenWidth();
            float screenHeight = DisplayUtils3.getScreenHeight();
            StringBuilder inputMessage = StringBuilderUtils.newBuilder();
            inputMessage.append("updateImage: screenWidth = ");
            inputMessage.append(screenWidth);
            inputMessage.append(", screenHeight = ");
            inputMessage.append(screenHeight);
            inputMessage.append(", parentRect = ");
            inputMessage.append(parentRect);
            inputMessage.append(", childWidth = ");
            inputMessage.append(childWidth);
            inputMessage.append(", childHeight = ");
            inputMessage.append(childHeight);
            inputMessage.append(", fromViewTop = ");
            inputMessage.append(this.fromViewTop);
            Logger26.info("CastersBackgroundWidget", StringBuilderUtils.build(inputMessage));
            // Scale the child to cover the screen, center it horizontally in the parent and shift it up by the overflow.
            float scaleX = screenWidth / ((float)childWidth);
            // Float division, so a zero child width or height gives an infinite ratio instead of
            // throwing.
            float scaleY = screenHeight / ((float)childHeight);
            // Taking the larger ratio fills both screen dimensions. Example: screen 1080x1920,
            // child 1000x1000 gives 1.08 and 1.92, so scale is 1.92 and the child becomes
            // 1920x1920.
            float scale = Math.max(scaleX, scaleY);
            // Continuing: parent left 0, width 1080 gives dx = (1080 - 1920) * 0.5 = -420.
            float dx = parentRect.left + (((float)parentRect.width()) - ((float)childWidth) * scale) * 0.5f;
            float verticalOverflow = (((float)childHeight) * scale - screenHeight) / 2.0f;
            // Continuing: parent top 200, fromViewTop 100, overflow (1920 - 1920) / 2 = 0, so dy =
            // 100.
            float dy = ((float)(parentRect.top - this.fromViewTop)) - verticalOverflow;
            StringBuilder resultMessage = StringBuilderUtils.newBuilder();
            resultMessage.append("updateImage: scaleX = ");
            resultMessage.append(scaleX);
            resultMessage.append(", scaleY = ");
            resultMessage.append(scaleY);
            resultMessage.append(", scale = ");
            resultMessage.append(scale);
            resultMessage.append(", dx = ");
            resultMessage.append(dx);
            resultMessage.append(", dy = ");
            resultMessage.append(dy);
            Logger26.info("CastersBackgroundWidget", StringBuilderUtils.build(resultMessage));
            if(matrix != null) {
                // Scale first and translate after, so dx and dy are applied in output pixels and
                // not scaled again.
                matrix.setScale(scale, scale);
                // Adding 0.5 then truncating toward zero rounds positive values; negative ones
                // move toward zero, so -420 becomes -419.
                matrix.postTranslate(((int)(dx + 0.5f)), ((int)(dy + 0.5f)));
            }
        }
        return Unit.INSTANCE;
    }
}
