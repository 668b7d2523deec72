/*
 * Handles a double tap on the media preview by toggling between a 3x zoom focused on the tapped
 * point and the unzoomed state. invoke reads the current scale from scaleRef. It either animates
 * to scale 3 with an offset that keeps the tapped point in place and the scaled content within the
 * display bounds, or it animates back to scale 1 and zero offset. It then reports SCALING or IDLE
 * through onStateChange.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import X._01Dh;
import X._0nM1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleTapZoomHandler extends LambdaBase implements Function1 {

        /**
         * When true, the tap is ignored: invoke returns at once without animating or reporting a
         * state.
         */
        public final boolean enabled;
        public final CoroutineScope2 scope;
        public final _01Dh<Animatable2<Float, _0nM1>> scaleRef;
        public final BoundsStateHolder contentBounds;
        public final Function1<PreviewState, Unit> onStateChange;
        public final SocMediaResource resource;
        public final boolean canDismiss;
        public final _01Dh<Animatable2<MediaPickerAction, OffsetVectorConverter>> offsetRef;

        public DoubleTapZoomHandler(
                SocMediaResource resource,
                BoundsStateHolder contentBounds,
                Function1 onStateChange,
                _01Dh scaleRef,
                _01Dh offsetRef,
                CoroutineScope2 scope,
                boolean enabled,
                boolean canDismiss) {
            super(1);
            this.enabled = enabled;
            this.scope = scope;
            this.scaleRef = scaleRef;
            this.contentBounds = contentBounds;
            this.onStateChange = onStateChange;
            this.resource = resource;
            this.canDismiss = canDismiss;
            this.offsetRef = offsetRef;
        }

        @Override
        public final Object invoke(Object object) {
            // The tap position is packed as two raw float bit patterns, with x in the high 32 bits
            // and y in the low 32.
            long packedOffset = ((MediaPickerAction) object).packedValue;
            if (enabled) {
                return Unit.INSTANCE;
            } else {
                CoroutineContextHolder.ensureActive(scope.getCoroutineContext());
                // Any scale below 3 zooms in to exactly 3, and a scale of 3 or more resets to 1.
                boolean zoomIn = ((Number) scaleRef.element.getValue()).floatValue() < 3.0f;
                if (zoomIn) {
                    BoundsStateHolder bounds = contentBounds;
                    MediaSelectionEvent imageBounds = bounds.imageBoundsInParent;
                    MediaSelectionEvent contentBounds = bounds.contentBounds;
                    MediaSelectionEvent displayBounds = bounds.displayBounds;
                    // scaleFactor is the extra scale still needed, and the tap's distance from the
                    // image's top-left grows by scaleFactor - 1. For example, from scale 1 the
                    // factor is 3, so a tap 100 px right of imageBounds.left gives dx = 200.
                    float scaleFactor = 3.0f / ((Number) scaleRef.element.getValue()).floatValue();
                    float dx = (Float.intBitsToFloat((int)(packedOffset >> 32)) - imageBounds.left) * (scaleFactor - 1);
                    float dy = (Float.intBitsToFloat((int)(packedOffset & 0xFFFFFFFFL)) - imageBounds.top) * (scaleFactor - 1);
                    long pivotOffset = ((long)Float.floatToRawIntBits(dy) & 0xFFFFFFFFL) | ((long)Float.floatToRawIntBits(dx) << 32);
                    // XOR with both sign bits negates x and y, so the pivot offset shifts content
                    // by (-dx, -dy) and pulls the tapped point back toward its original screen
                    // position.
                    pivotOffset ^= 0x8000_0000_8000_0000L;
                    long newCenter = contentBounds.getCenter();
                    SocMediaResource resource2 = resource;
                    boolean canDismiss2 = canDismiss;
                    _01Dh<Animatable2<Float, _0nM1>> scaleRef2 = scaleRef;
                    RectF rectF = new RectF(contentBounds.left, contentBounds.top, contentBounds.right, contentBounds.bottom);
                    Matrix matrix = new Matrix();
                    // The content rect is scaled 3x about its own centre and then shifted by the
                    // pivot offset, which predicts where the zoomed content would land.
                    matrix.postScale(3.0f, 3.0f,
                            Float.intBitsToFloat((int)(newCenter >> 32)),
                            Float.intBitsToFloat((int)(newCenter & 0xFFFFFFFFL)));
                    matrix.postTranslate(
                            Float.intBitsToFloat((int)(pivotOffset >> 32)),
                            Float.intBitsToFloat((int)(pivotOffset & 0xFFFFFFFFL)));
                    matrix.mapRect(rectF);
                    MediaSelectionEvent newRect2 = new MediaSelectionEvent(rectF.left, rectF.top, rectF.right, rectF.bottom);
                    // The predicted rect is fitted to the media size, and offsetToFit then gives
                    // the correction that keeps it within displayBounds. The final target offset
                    // is the pivot plus this correction.
                    MediaSelectionEvent scaledBounds = RectOffsetMath.fittedRect(resource2.getMediaSize(), newRect2, canDismiss2);
                    long newOffset = RectOffsetMath.offsetToFit(scaledBounds, displayBounds);
                    StringBuilder sb = StringBuilderUtils.newStringBuilder();
                    sb.append("double tap translation ");
                    sb.append((Object) MediaPickerAction.format(pivotOffset));
                    sb.append(" fix ");
                    sb.append((Object) MediaPickerAction.format(newOffset));
                    sb.append("\uff0c , input: ");
                    sb.append(RectOffsetMath.fittedRect(resource2.getMediaSize(), newRect2, canDismiss2));
                    sb.append(' ');
                    sb.append(displayBounds);
                    PreviewActions.logger.log(StringBuilderUtils.release(sb));
                    PreviewActions.animateTo(scope, scaleRef2, offsetRef, 3.0f, MediaPickerAction.plus(pivotOffset, newOffset));
                } else {
                    // Zooming out always returns to scale 1 with a zero offset, wherever the tap
                    // landed.
                    PreviewActions.animateTo(scope, scaleRef, offsetRef, 1.0f, 0L);
                }
                onStateChange.invoke(zoomIn ? PreviewState.SCALING : PreviewState.IDLE);
                return Unit.INSTANCE;
            }
        }

}
