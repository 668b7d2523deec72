/*
 * Captures the full argument list of SurfaceRenderer.renderSurface, so invoke can rerun that call
 * with a Composer given later. The list runs from the scroll and settle objects through the sizes,
 * the long-press timer and the click and value callbacks. The constructor stores each value in a
 * final field with its wildcard types cast away. invoke forwards them with the composer and two
 * converted flag values, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.model.UrlModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda extends LambdaBase implements Function2 {
    public final CoroutineScopeHolder slotState;
    public final AnchorSettler anchorSettler;
    public final boolean slotEnabled;
    public final Density slotShape;
    public final Modifier2 slotModifier;
    public final ItemList7<ScrollInstruction> slotItems;
    public final float slotWidth;
    public final float slotHeight;
    public final float slotSpacing;
    public final float slotOffset;
    public final float slotElevation;
    public final LongPressTimer slotTimer;
    public final boolean slotVisible;
    public final Function1<Integer, Unit> slotOnClick;
    public final float slotAlpha;
    public final int slotCount;
    public final int slotPadding;
    /**
     * A second boolean, distinct from slotEnabled. The two sit at different positions in
     * renderSurface's parameter list and must not be confused.
     */
    public final boolean slotEnabledFlag;
    public final SuspendFunction3<String, UrlModel, ColumnScopeHolder<ImageHierarchy>, Unit> slotOnValue;
    public final int slotChanged;
    public final int slotSize;

    public ComposableSlotLambda(CoroutineScopeHolder slotState, AnchorSettler anchorSettler, boolean slotEnabled, Density slotShape, Modifier2 slotModifier,
                                ItemList7<? extends ScrollInstruction> slotItems, float slotWidth, float slotHeight, float slotSpacing,
                                float slotOffset, float slotElevation, LongPressTimer slotTimer, boolean slotVisible,
                                Function1<? super Integer, Unit> slotOnClick, float slotAlpha, int slotCount, int slotPadding,
                                boolean slotEnabledFlag, SuspendFunction3<? super String, ? super UrlModel, ? super ColumnScopeHolder<ImageHierarchy>, Unit> slotOnValue, int slotChanged, int slotSize) {
        // The 2 passed to LambdaBase matches invoke's two arguments.
        super(2);
        this.slotState = slotState;
        this.anchorSettler = anchorSettler;
        this.slotEnabled = slotEnabled;
        this.slotShape = slotShape;
        this.slotModifier = slotModifier;
        // The raw cast lets a list of any ScrollInstruction subtype fit the exactly typed field.
        this.slotItems = (ItemList7) slotItems;
        this.slotWidth = slotWidth;
        this.slotHeight = slotHeight;
        this.slotSpacing = slotSpacing;
        this.slotOffset = slotOffset;
        this.slotElevation = slotElevation;
        this.slotTimer = slotTimer;
        this.slotVisible = slotVisible;
        this.slotOnClick = (Function1) slotOnClick;
        this.slotAlpha = slotAlpha;
        this.slotCount = slotCount;
        this.slotPadding = slotPadding;
        this.slotEnabledFlag = slotEnabledFlag;
        this.slotOnValue = (SuspendFunction3) slotOnValue;
        this.slotChanged = slotChanged;
        this.slotSize = slotSize;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Order must match renderSurface exactly. Many neighbours share a type, such as the five
        // consecutive floats or the three booleans, so a swap still compiles. slotChanged gets its
        // lowest bit set before BitFlags.changed, while slotSize is converted without it.
        SurfaceRenderer.renderSurface(slotState, anchorSettler, slotEnabled, slotShape, slotModifier, slotItems, slotWidth, slotHeight, slotSpacing, slotOffset, slotElevation, slotTimer, slotVisible, slotOnClick, slotAlpha, slotCount, slotPadding, slotEnabledFlag, slotOnValue, composer, BitFlags.changed(slotChanged | 1), BitFlags.changed(slotSize));
        return Unit.INSTANCE;
    }
}
