/*
 * Registers drag anchors for a sheet. invoke receives a VelocityHistory and calls addAnchor with
 * an offset for each SheetState7 that the chosen layout supports, and every layout adds Hidden
 * last at baseOffset. The variant fixed at construction picks one of three layouts. It also
 * decides what the two untyped fields must hold, because each static body casts them to different
 * types. Every body returns Unit.INSTANCE.
 */
package Y;

import X.AnchorConfig3;
import X.AnchorParams;
import X.Constraints;
import X.Dp;
import X.FullscreenConfig;
import X.PointerDensityScope;
import X.SheetState7;
import X.VelocityHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AnchorOffsetUpdater implements Function1 {
    // Selects which body invoke() runs.
    public final int variant;
    /**
     * Holds an AnchorParams for variants 0 and 1, where variant 1 needs it to be an AnchorConfig3,
     * and a Constraints for variant 2. A wrong type throws ClassCastException when invoke runs,
     * not at construction.
     */
    public Object anchorParams;
    /**
     * Holds a PointerDensityScope for variants 0 and 1, whose toSp turns a height into an amount
     * subtracted from baseOffset. Holds a FullscreenConfig for variant 2.
     */
    public Object anchorCalculator;
    /**
     * Offset that every variant assigns to Hidden; the Expanded and Collapsed anchors are computed
     * as baseOffset minus some amount.
     */
    public float baseOffset;

    public AnchorOffsetUpdater(Object anchorParams, Object anchorCalculator, float baseOffset, int variant) {
        this.variant = variant;
        this.anchorParams = anchorParams;
        this.anchorCalculator = anchorCalculator;
        this.baseOffset = baseOffset;
    }

    /**
     * Adds Expanded, then Collapsed only when Dp.isEqual reports 0 unequal to NaN, then Hidden.
     * Both open anchors use toSp(0), not a value from the params, so the params object matters
     * only through getClass, which throws NullPointerException if it is null.
     */
    public static final Object applyAnchorsWithOffset(AnchorOffsetUpdater anchorOffsetUpdater, Object obj) {
        AnchorParams anchorParams = (AnchorParams) anchorOffsetUpdater.anchorParams;
        PointerDensityScope pointerDensityScope = (PointerDensityScope) anchorOffsetUpdater.anchorCalculator;
        float baseOffset = anchorOffsetUpdater.baseOffset;
        VelocityHistory velocityHistory = (VelocityHistory) obj;
        anchorParams.getClass();
        float f = 0;
        // When the zero height compares equal to NaN under Dp.isEqual, Expanded is pinned to
        // offset 0; otherwise it goes at baseOffset minus toSp(0).
        if (Dp.isEqual(f, Float.NaN)) {
            velocityHistory.addAnchor(0, SheetState7.Expanded);
        } else {
            velocityHistory.addAnchor(baseOffset - pointerDensityScope.toSp(0), SheetState7.Expanded);
        }
        if (!Dp.isEqual(0, Float.NaN)) {
            velocityHistory.addAnchor(baseOffset - pointerDensityScope.toSp(0), SheetState7.Collapsed);
        }
        velocityHistory.addAnchor(baseOffset, SheetState7.Hidden);
        return Unit.INSTANCE;
    }

    /**
     * Adds two anchors and no Collapsed state. An offset equal to NaN under Dp.isEqual pins
     * Expanded to 0. Otherwise, with baseOffset 800 and toSp(offset) returning 300, Expanded lands
     * at 500 and Hidden at 800.
     */
    public static final Object applyAnchorsFromConfig(AnchorOffsetUpdater anchorOffsetUpdater, Object obj) {
        AnchorParams points = (AnchorParams) anchorOffsetUpdater.anchorParams;
        PointerDensityScope sp = (PointerDensityScope) anchorOffsetUpdater.anchorCalculator;
        float baseOffset = anchorOffsetUpdater.baseOffset;
        VelocityHistory lineTo = (VelocityHistory) obj;
        // This second cast requires anchorParams to be an AnchorConfig3, the type that carries
        // offset.
        AnchorConfig3 anchorConfig3 = (AnchorConfig3) points;
        if (Dp.isEqual(anchorConfig3.offset, Float.NaN)) {
            lineTo.addAnchor(0.0f, SheetState7.Expanded);
        } else {
            lineTo.addAnchor(baseOffset - sp.toSp(anchorConfig3.offset), SheetState7.Expanded);
        }
        lineTo.addAnchor(baseOffset, SheetState7.Hidden);
        return Unit.INSTANCE;
    }

    /**
     * Derives both open anchors from the resolved constraint size. Expanded is baseOffset minus
     * the full size, and Collapsed is baseOffset minus that size scaled by initialVisibleRatio.
     * With baseOffset 1000, a resolved size of 600 and a ratio of 0.5, the anchors are Expanded
     * 400, Collapsed 700 and Hidden 1000.
     */
    public static final Object applyConstraintAnchors(AnchorOffsetUpdater anchorOffsetUpdater, Object obj) {
        Constraints constraints = (Constraints) anchorOffsetUpdater.anchorParams;
        AnchorParams handleXY = (AnchorParams) anchorOffsetUpdater.anchorCalculator;
        float baseOffset = anchorOffsetUpdater.baseOffset;
        VelocityHistory velocityHistory = (VelocityHistory) obj;
        float resolve = Constraints.resolve(constraints.size) * ((FullscreenConfig) handleXY).initialVisibleRatio;
        velocityHistory.addAnchor(baseOffset - Constraints.resolve(constraints.size), SheetState7.Expanded);
        velocityHistory.addAnchor(baseOffset - resolve, SheetState7.Collapsed);
        velocityHistory.addAnchor(baseOffset, SheetState7.Hidden);
        return Unit.INSTANCE;
    }

    /**
     * The argument must be the VelocityHistory to fill. An unknown variant returns null rather
     * than Unit.
     */
    @Override
    public final Object invoke(Object VelocityHistory) {
        switch (variant) {
            case 0:
                return applyAnchorsWithOffset(this, VelocityHistory);
            case 1:
                return applyAnchorsFromConfig(this, VelocityHistory);
            case 2:
                return applyConstraintAnchors(this, VelocityHistory);
            default:
                return null;
        }
    }
}
