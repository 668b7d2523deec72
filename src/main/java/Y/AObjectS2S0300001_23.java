/*
 * Builds the anchor set of a bottom sheet: from a sheet height in pixels it registers an Expanded
 * offset and a Hidden offset on the VelocityHistory passed to invoke. Two variants share the class
 * and are picked by the id; they take the same constructor arguments but keep them in different
 * slots, and each body reads the slots to match. Any other id adds no anchors and returns null.
 */
package Y;

import X._0nJu;
import X._0ngS;
import app.ui.AnchorParams;
import app.ui.PointerDensityScope;
import app.ui.ShapeRounded;
import app.ui.SheetState7;
import app.ui.VelocityHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS2S0300001_23 implements Function1 {
    public final /* synthetic */ int $id;
    public float F$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;

    public AObjectS2S0300001_23(float F$0, _0ngS constraints, PointerDensityScope densityScope, AnchorParams anchorParams, int id) {
        this.$id = id;
        // Non-zero ids keep the constraints and anchor params in swapped slots
        if (id != 0) {
            this.L$0 = constraints;
            this.L$1 = anchorParams;
            this.F$0 = F$0;
            this.L$2 = densityScope;
            return;
        }
        this.L$0 = anchorParams;
        this.L$1 = constraints;
        this.F$0 = F$0;
        this.L$2 = densityScope;
    }

    public static final Object invoke$0(AObjectS2S0300001_23 self, Object p1) {
        AnchorParams bottomAnchor = (AnchorParams) self.L$0;
        _0ngS cstr = (_0ngS) self.L$1;
        PointerDensityScope density = (PointerDensityScope) self.L$2;
        float sheetHeightPx = self.F$0;
        VelocityHistory helper = (VelocityHistory) p1;

        float expandedHeight;
        ShapeRounded anchor = (ShapeRounded) bottomAnchor;
        // An unspecified height falls back to 73% of the maximum height
        if (_0nJu.LIZJ(anchor.sheetHeight, Float.NaN)) {
            expandedHeight = _0ngS.LJII(cstr.LIZ) * 0.73f;
        } else {
            expandedHeight = density.toSp(anchor.sheetHeight);
        }

        // The expanded offset is the sheet height minus the smaller of sheet height and expanded
        // height: with sheetHeightPx 1000 and expandedHeight 730 it is 270, while an
        // expandedHeight of 1200 clamps it to 0, never below.
        float expandedOffsetPx = sheetHeightPx - (!(sheetHeightPx > expandedHeight) ? sheetHeightPx : expandedHeight);
        helper.addAnchor(expandedOffsetPx, SheetState7.Expanded);

        // Hidden sits at the full sheet height, the largest offset registered.
        helper.addAnchor(sheetHeightPx, SheetState7.Hidden);

        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AObjectS2S0300001_23 self, Object p1) {
        _0ngS cstr = (_0ngS) self.L$0;
        AnchorParams bottomAnchor = (AnchorParams) self.L$1;
        float sheetHeightPx = self.F$0;
        PointerDensityScope density = (PointerDensityScope) self.L$2;
        VelocityHistory helper = (VelocityHistory) p1;
        // The cap is 95% of the value taken from the constraints, e.g. 1900 * 0.95 = 1805.
        float maxAnchor = _0ngS.LJII(cstr.LIZ) * 0.95f;
        // Throws NullPointerException when no anchor params were captured, although none of their
        // values are read here.
        bottomAnchor.getClass();

        float expandedOffsetPx;
        // The check gets two constants, so every call takes the same branch; the first clamps
        // against maxAnchor as invoke$0 does, the second subtracts the converted zero height.
        if (_0nJu.LIZJ(0.0f, Float.NaN)) {
            expandedOffsetPx = sheetHeightPx - (!(sheetHeightPx > maxAnchor) ? sheetHeightPx : maxAnchor);
            helper.addAnchor(expandedOffsetPx, SheetState7.Expanded);
        } else {
            expandedOffsetPx = sheetHeightPx - density.toSp(0.0f);
            helper.addAnchor(expandedOffsetPx, SheetState7.Expanded);
        }

        helper.addAnchor(sheetHeightPx, SheetState7.Hidden);

        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.$id) {
            case 0:
                return invoke$0(this, p1);
            case 1:
                return invoke$1(this, p1);
            default:
                return null;
        }
    }
}
