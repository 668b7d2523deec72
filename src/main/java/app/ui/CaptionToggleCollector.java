/*
 * Coroutine body that reacts to a caption toggle value for the CommerceTransAndCaptionAssem it
 * captures. create builds a fresh copy bound to the same component and unboxes the toggle into
 * Z$0, and invoke chains create and invokeSuspend. When the toggle is on, invokeSuspend first
 * adjusts the caption position under a tag built from the component's cardTag; then every
 * visibility listener receives the toggle value, whether on or off.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.component.caption.CommerceTransAndCaptionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

import X._03KS;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.api.component.caption.CommerceTransAndCaptionAssem$registerCaptionToggleChange$2", f = "CommerceTransAndCaptionAssem.kt", l = {}, m = "invokeSuspend")
public final class CaptionToggleCollector extends _0mlP implements Function2 {
    public final CommerceTransAndCaptionAssem $this_registerCaptionToggleChange;
    // Toggle value for this run, set only in create; a null or non-Boolean argument fails on the
    // unboxing cast there.
    public boolean Z$0;

    public CaptionToggleCollector(CommerceTransAndCaptionAssem commerceTransAndCaptionAssem, _03KS<? super CaptionToggleCollector> continuation) {
        super(2, (_03KS) continuation);
        this.$this_registerCaptionToggleChange = commerceTransAndCaptionAssem;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        CaptionToggleCollector continuation2 = new CaptionToggleCollector(this.$this_registerCaptionToggleChange, (_03KS) continuation);
        continuation2.Z$0 = ((Boolean) obj).booleanValue();
        return (_03KS<Unit>) (_03KS) continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is unboxed and boxed again before create, so a non-Boolean value fails here
        // before any copy is made.
        return ((ContinuationBase) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceTransAndCaptionAssem@7e9.registerCaptionToggleChange$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        boolean z = this.Z$0;
        if (z) {
            // With cardTag "card" the tag is "card_toggle_on", and true is passed along with it;
            // nothing is adjusted while the toggle is off.
            this.$this_registerCaptionToggleChange.adjustCaptionPosition(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.$this_registerCaptionToggleChange.cardTag).append("_toggle_on")), true);
        }
        // Listeners run after the position adjustment, in the collection's iteration order, and
        // each gets the same boolean, so off values still reach them.
        for (Function1<Boolean, Unit> function1 : this.$this_registerCaptionToggleChange.visibilityListeners) {
            function1.invoke(Boolean.valueOf(z));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommerceTransAndCaptionAssem@7e9.registerCaptionToggleChange$2");
        return unit;
    }
}
