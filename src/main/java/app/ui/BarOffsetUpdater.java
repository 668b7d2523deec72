/*
 * Per-frame callback for an animation of a MediaPickerAction value. Each frame it works out how
 * far the packed position moved since the previous frame. It hands that delta to
 * PreviewActions.launchDragAnimation, along with the captured scope, bounds holder, media, bar
 * placement and the offset, scale and alpha animation holders. The shared LongRef lastPosition is
 * the only state it writes. Whatever that ref holds before the first frame is what the first delta
 * is measured against.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BarOffsetUpdater extends Lambda implements Function1 {
    public final LongRef $lastPosition;
    public final LaunchScope $scope;
    public final BoundsStateHolder $stateHolder;
    public final SocMediaResource $media;
    public final boolean $barAtBottom;
    public final ObjectRef<AnimatedValue<MediaPickerAction, AnimVector2D>> $offsetRef;
    public final ObjectRef<AnimatedValue<Float, AnimVector1D>> $scaleRef;
    public final ObjectRef<AnimatedValue<Float, AnimVector1D>> $alphaRef;

    public BarOffsetUpdater(LongRef longRef,
                            LaunchScope launchScope,
                            BoundsStateHolder boundsStateHolder,
                            SocMediaResource socMediaResource,
                            boolean z,
                            ObjectRef<AnimatedValue<MediaPickerAction, AnimVector2D>> offsetRef,
                            ObjectRef<AnimatedValue<Float, AnimVector1D>> scaleRef,
                            ObjectRef<AnimatedValue<Float, AnimVector1D>> alphaRef) {
        super(1);
        $lastPosition = longRef;
        $scope = launchScope;
        $stateHolder = boundsStateHolder;
        $media = socMediaResource;
        $barAtBottom = z;
        $offsetRef = offsetRef;
        $scaleRef = scaleRef;
        $alphaRef = alphaRef;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an AnimationFrame whose value is a MediaPickerAction; anything else
        // fails the casts with a ClassCastException.
        AnimationFrame frame = (AnimationFrame) obj;
        // The delta is taken before lastPosition is overwritten; swapping these two lines would
        // measure each position against itself.
        long delta = MediaPickerAction.minus(((MediaPickerAction) frame.getValue()).packedValue, $lastPosition.element);
        $lastPosition.element = ((MediaPickerAction) frame.getValue()).packedValue;
        PreviewActions.launchDragAnimation($scope, $stateHolder, $media, $barAtBottom,
                $offsetRef, $scaleRef, $alphaRef, delta);
        return Unit.INSTANCE;
    }
}
