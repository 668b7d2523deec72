/*
 * Captures the full argument list of SurfaceRenderer.GestureArea, including its callbacks, the
 * scroll objects and the suspend value handler, so that invoke can repeat that call with a
 * Composer given later. Nothing is computed here. The constructor copies each argument into a
 * final field, and invoke passes them back in the same order, followed by the composer and three
 * int values. Because the instance keeps references to every callback, those callbacks stay
 * reachable for as long as this object is held.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.effectmanager.common.model.UrlModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableMotionLambda extends LambdaBase implements Function2 {
    public final ItemList7<ScrollInstruction> motionState;
    public final boolean motionEnabled;
    public final float motionSpeed;
    public final float motionY;
    public final float motionThreshold;
    public final ScrollInstructions motionScroll;
    public final CoroutineScopeHolder motionScope;
    public final Modifier2 motionModifier;
    public final Function1<Integer, Unit> motionOnStart;
    public final Function1<Integer, Unit> motionOnDrag;
    public final Function1<Integer, Unit> motionOnEnd;
    public final boolean motionLocked;
    public final Function2<Integer, Float, Unit> motionOnScale;
    public final boolean motionSwipe;
    public final Function1<MotionEvent, Unit> motionEvent;
    public final Function2<List<Integer>, Boolean, Unit> motionOnSelect;
    public final Function2<int[], Boolean, Unit> motionOnSteps;
    public final SuspendFunction3<String, UrlModel, ColumnScopeHolder<ImageHierarchy>, Unit> motionOnValue;
    /**
     * This and the next two ints follow the composer in the call; the first two go through
     * BitFlags.changed and the last is passed as is.
     */
    public final int motionFlags;
    public final int motionPadding;
    public final int motionSize;

    /**
     * Parameters use wildcard types so callers may pass lists and callbacks with wider or narrower
     * type arguments; the raw casts in the body drop those wildcards so the values fit the fields'
     * exact types.
     */
    public ComposableMotionLambda(ItemList7<? extends ScrollInstruction> motionState, boolean motionEnabled,
            float motionSpeed, float motionY, float motionThreshold, ScrollInstructions motionScroll,
            CoroutineScopeHolder motionScope, Modifier2 motionModifier,
            Function1<? super Integer, Unit> motionOnStart, Function1<? super Integer, Unit> motionOnDrag,
            Function1<? super Integer, Unit> motionOnEnd, boolean motionLocked,
            Function2<? super Integer, ? super Float, Unit> motionOnScale, boolean motionSwipe,
            Function1<? super MotionEvent, Unit> motionEvent,
            Function2<? super List<Integer>, ? super Boolean, Unit> motionOnSelect,
            Function2<? super int[], ? super Boolean, Unit> motionOnSteps,
            SuspendFunction3<? super String, ? super UrlModel, ? super ColumnScopeHolder<ImageHierarchy>, Unit> motionOnValue,
            int motionFlags, int motionPadding, int motionSize) {
        super(2);
        this.motionState = (ItemList7) motionState;
        this.motionEnabled = motionEnabled;
        this.motionSpeed = motionSpeed;
        this.motionY = motionY;
        this.motionThreshold = motionThreshold;
        this.motionScroll = motionScroll;
        this.motionScope = motionScope;
        this.motionModifier = motionModifier;
        this.motionOnStart = (Function1) motionOnStart;
        this.motionOnDrag = (Function1) motionOnDrag;
        this.motionOnEnd = (Function1) motionOnEnd;
        this.motionLocked = motionLocked;
        this.motionOnScale = (Function2) motionOnScale;
        this.motionSwipe = motionSwipe;
        this.motionEvent = (Function1) motionEvent;
        this.motionOnSelect = (Function2) motionOnSelect;
        this.motionOnSteps = (Function2) motionOnSteps;
        this.motionOnValue = (SuspendFunction3) motionOnValue;
        this.motionFlags = motionFlags;
        this.motionPadding = motionPadding;
        this.motionSize = motionSize;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Argument order must match GestureArea exactly. Several neighbours share a type, such as
        // the three floats and the three Integer callbacks, so a swap would still compile.
        // motionFlags gets its lowest bit set before BitFlags.changed, while motionPadding is
        // converted without it and motionSize is passed raw.
        SurfaceRenderer.GestureArea(motionState, motionEnabled, motionSpeed, motionY, motionThreshold,
                motionScroll, motionScope, motionModifier, motionOnStart, motionOnDrag, motionOnEnd,
                motionLocked, motionOnScale, motionSwipe, motionEvent, motionOnSelect, motionOnSteps,
                motionOnValue, composer, BitFlags.changed(motionFlags | 1), BitFlags.changed(motionPadding),
                motionSize);
        return Unit.INSTANCE;
    }
}
