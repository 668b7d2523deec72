/*
 * Delivers the value held in holder.LIZ to the cached guidance sheet fragment by setting the
 * fragment's composition field. create copies the holder onto a new instance and stores the first
 * argument in result; invoke builds that copy and runs it at once. When the value or
 * GuidanceSheetCache.fragment is null, nothing is set and "Failed to load animation" is logged
 * instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.view.MinisGuidanceSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._0hPA;
import X._0mlP;
import X._0myo;
import X._155I;

@_0myo(c = "com.ss.android.ugc.aweme.minis.utils.MinisGuidanceSheetUtil$loadLottieComposition$1$1$1$1", f = "MinisGuidanceSheetUtil.kt", l = {}, m = "invokeSuspend")
public final class GuidanceLottieLoadContinuation extends _0mlP implements Function2 {

    public Object result;

    public final _0hPA<_155I> holder;

    public GuidanceLottieLoadContinuation(_0hPA<_155I> lottieResult, _03KS<? super GuidanceLottieLoadContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.holder = lottieResult;
    }

    @Override
    public final _03KS create(Object obj, _03KS continuation) {
        GuidanceLottieLoadContinuation copy;
        copy = new GuidanceLottieLoadContinuation(holder, continuation);
        // result keeps the object handed to create; invokeSuspend never reads it.
        copy.result = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuidanceLottieLoadContinuation) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MinisGuidanceSheetUtil@389c.loadLottieComposition$1$1$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The value is read once here, so a later change to the holder does not affect this run.
        _155I value = this.holder.LIZ;
        if (value != null) {
            MinisGuidanceSheetFragment fragment = GuidanceSheetCache.fragment;
            // When no fragment is cached, this task drops the value and does not try again.
            if (fragment != null) {
                fragment.composition = value;
                if (Unit.INSTANCE == null) {
                    int i3 = HeicEncoder.blackDenseRegionValue;
                    Logger3.log("MinisGuidanceSheetUtil", "Failed to load animation");
                }
            } else {
                int i3 = HeicEncoder.blackDenseRegionValue;
                Logger3.log("MinisGuidanceSheetUtil", "Failed to load animation");
            }
        } else {
            int i3 = HeicEncoder.blackDenseRegionValue;
            Logger3.log("MinisGuidanceSheetUtil", "Failed to load animation");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MinisGuidanceSheetUtil@389c.loadLottieComposition$1$1$1$1");
        return unit;
    }
}
