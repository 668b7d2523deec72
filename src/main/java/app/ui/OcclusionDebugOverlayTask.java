/*
 * Coroutine body that, when the smart-cropping debug switch is on, paints seven captured
 * rectangles onto the operator's obstructed-area highlight view. create copies every captured rect
 * and flag into a new instance, invoke runs it at once, and invokeSuspend either returns early or
 * builds three half-transparent paints and replaces the view's areas. The flag holders are read
 * when the body runs, not when it is created, so later writes to them are seen.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ss.android.ugc.feed.platform.cell.component.adaption.FeedVideoAdaptionParamsOperator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.feed.platform.cell.component.adaption.FeedVideoAdaptionParamsOperator$calOcclusions$1", f = "FeedVideoAdaptionParamsOperator.kt", l = {}, m = "invokeSuspend")
public final class OcclusionDebugOverlayTask extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    // Supplies the obstructedArea view; when that view is null nothing is drawn.
    public final FeedVideoAdaptionParamsOperator operator;
    public final Rect obstructedRectA;
    public final Rect obstructedRectC;
    public final Rect obstructedRectB;
    public final Rect obstructedRectD;
    // Chooses blue when true and green when false for obstructedRectD.
    public final BooleanHolder flagD;
    public final Rect obstructedRectE;
    public final BooleanHolder flagE;
    public final Rect obstructedRectF;
    // Picks the paint for both obstructedRectF and obstructedRectG.
    public final BooleanHolder flagF;
    public final Rect obstructedRectG;

    public OcclusionDebugOverlayTask(FeedVideoAdaptionParamsOperator feedVideoAdaptionParamsOperator, Rect rect, Rect rect2, Rect rect3, Rect rect4, BooleanHolder booleanHolder, Rect rect5, BooleanHolder booleanHolder2, Rect rect6, BooleanHolder booleanHolder3, Rect rect7, Continuation continuation) {
        operator = feedVideoAdaptionParamsOperator;
        obstructedRectA = rect;
        obstructedRectC = rect2;
        obstructedRectB = rect3;
        obstructedRectD = rect4;
        flagD = booleanHolder;
        obstructedRectE = rect5;
        flagE = booleanHolder2;
        obstructedRectF = rect6;
        flagF = booleanHolder3;
        obstructedRectG = rect7;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OcclusionDebugOverlayTask(operator, obstructedRectA, obstructedRectC, obstructedRectB, obstructedRectD, flagD, obstructedRectE, flagE, obstructedRectF, flagF, obstructedRectG, continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((OcclusionDebugOverlayTask) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FeedVideoAdaptionParamsOperator@12f6.calOcclusions$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown before the debug check.
        ResultUtils.throwOnFailure(obj);
        // The overlay is only drawn when the debug switch is on
        if (!VideoSmartCroppingHolder.debugEnabled) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("FeedVideoAdaptionParamsOperator@12f6.calOcclusions$1");
            return unit;
        }
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        // Alpha 128 of the 0 to 255 range makes each paint about half transparent, so overlapping
        // areas stay visible.
        paint.setAlpha(128);
        Paint paint2 = new Paint();
        paint2.setColor(Color.GREEN);
        paint2.setAlpha(128);
        Paint paint3 = new Paint();
        paint3.setColor(Color.RED);
        paint3.setAlpha(128);
        // The field is read separately for clear and for set, and each read is null-checked, so a
        // null view skips that step.
        AreaHighlightView areaHighlightView = operator.obstructedArea;
        if (areaHighlightView != null) {
            areaHighlightView.clearAreas();
        }
        AreaHighlightView areaHighlightView2 = operator.obstructedArea;
        if (areaHighlightView2 != null) {
            // The list order is A, C, B, D, E, F, G, and A, C and B always use red. Example: flagD
            // true and flagE false draw D blue and E green.
            areaHighlightView2.setAreas(ListUtils.listOf(new HighlightArea[]{new HighlightArea(obstructedRectA, paint3), new HighlightArea(obstructedRectC, paint3), new HighlightArea(obstructedRectB, paint3), new HighlightArea(obstructedRectD, flagD.element ? paint : paint2), new HighlightArea(obstructedRectE, flagE.element ? paint : paint2), new HighlightArea(obstructedRectF, flagF.element ? paint : paint2), new HighlightArea(obstructedRectG, flagF.element ? paint : paint2)}));
        }
        Unit unit2 = Unit.INSTANCE;
        TraceSection.end("FeedVideoAdaptionParamsOperator@12f6.calOcclusions$1");
        return unit2;
    }
}
