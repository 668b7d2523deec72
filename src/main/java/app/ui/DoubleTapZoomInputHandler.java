/*
 * Pointer input entry point for the double-tap zoom gesture. Each invoke wraps the captured
 * resource, bounds, callback, scale and offset holders, scope and flags in a new
 * DoubleTapZoomHandler. It then hands that handler to AwaitPointerEvent.detectTaps for this
 * pointer scope.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import X._01Dh;
import X._03KS;
import X._03dI;
import X._07td;
import X._0nM1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleTapZoomInputHandler implements PointerInputEventHandler {

        /**
         * Copied into every DoubleTapZoomHandler created here; when true, that handler ignores
         * taps.
         */
        public final boolean enabled;
        public final CoroutineScope2 scope;
        public final _01Dh<Animatable2<Float, _0nM1>> scaleRef;
        public final BoundsStateHolder contentBounds;
        public final Function1<PreviewState, Unit> onStateChange;
        public final SocMediaResource resource;
        public final boolean canDismiss;
        public final _01Dh<Animatable2<MediaPickerAction, OffsetVectorConverter>> offsetRef;

        public DoubleTapZoomInputHandler(
                SocMediaResource resource,
                BoundsStateHolder contentBounds,
                Function1 onStateChange,
                _01Dh scaleRef,
                _01Dh offsetRef,
                CoroutineScope2 scope,
                boolean enabled,
                boolean canDismiss) {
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
        public final Object invoke(_03dI pointerScope, _03KS<? super Unit> continuation) {
            // The values go to DoubleTapZoomHandler in its constructor order (resource, bounds,
            // callback, scale, offset, scope, enabled, canDismiss). enabled and canDismiss are
            // adjacent booleans, so swapping them would still compile.
            boolean isEnabled = enabled;
            CoroutineScope2 coroutineScope = scope;
            _01Dh<Animatable2<Float, _0nM1>> scaleHolder = scaleRef;
            BoundsStateHolder resolvedContentBounds = contentBounds;
            Function1<PreviewState, Unit> transformEventConsumer = onStateChange;
            SocMediaResource imageResource = resource;
            boolean dismissible = canDismiss;
            _01Dh<Animatable2<MediaPickerAction, OffsetVectorConverter>> offsetHolder = offsetRef;
            Object result = AwaitPointerEvent.detectTaps(
                    pointerScope,
                    new DoubleTapZoomHandler(imageResource, resolvedContentBounds, transformEventConsumer, scaleHolder, offsetHolder, coroutineScope, isEnabled, dismissible),
                    null,
                    null,
                    continuation,
                    14);
            // If detectTaps returns the same object as _07td.LJFF(), that object is passed back
            // unchanged so the caller treats this call as suspended. Any other result becomes
            // Unit.
            return result == _07td.LJFF() ? result : Unit.INSTANCE;
        }

}
