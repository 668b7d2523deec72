/*
 * Coroutine body that sets the bottom margins of the status text and of a bottom bar on a
 * MixStudioHomePageAssem. It chooses the values from the compact flag, the selected element and
 * whether co-creation is enabled. create copies the captured assem, flag and selection into a
 * fresh instance, and invoke runs that instance at once. invokeSuspend never suspends and always
 * returns Unit.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem$onViewCreated$22$2$1$10", f = "MixStudioHomePageAssem.kt", l = {}, m = "invokeSuspend")
public final class HomeBottomMarginUpdater extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MixStudioHomePageAssem assem;
    public final boolean compact;
    public final SelectedElementData selected;

    public HomeBottomMarginUpdater(MixStudioHomePageAssem mixStudioHomePageAssem, boolean compact, SelectedElementData selected, Continuation<? super HomeBottomMarginUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.assem = mixStudioHomePageAssem;
        this.compact = compact;
        this.selected = selected;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets its own instance holding the same captured values, so separate runs share
        // no state.
        return (Continuation) new HomeBottomMarginUpdater(this.assem, this.compact, this.selected, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        return ((HomeBottomMarginUpdater) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean isTextElement;
        // Every return path below ends the trace started here, which keeps begin and end balanced.
        TraceLogger.begin("MixStudioHomePageAssem@94b0.onViewCreated$22$2$1$10");
        Unit unit;
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        MixStudioHomePageAssem homeAssem = this.assem;
        boolean isCompact = this.compact;
        SelectedElementData selectedElement = this.selected;
        ViewGroup.LayoutParams params = null;
        // A text element counts only when co-creation is off; with a null selection the test is
        // false.
        if ((selectedElement != null ? selectedElement.element : null) instanceof TextElement3 && !CoCreationSupport.isCoCreationEnabled()) {
            isTextElement = true;
        } else {
            isTextElement = false;
        }
        View view = homeAssem.statusTextView;
        ViewGroup.LayoutParams layoutParams = null;
        if (view != null) {
            layoutParams = view.getLayoutParams();
        }
        // If the status view is missing or its params have no margins, nothing is changed.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams textParams = (ViewGroup.MarginLayoutParams) layoutParams;
            ViewGroup.MarginLayoutParams marginLayoutParams;
            // With co-creation on, the co-creation bottom view is adjusted instead of bottomView;
            // if the chosen view lacks margin params, the method returns early and the status text
            // is left unchanged.
            if (CoCreationSupport.isCoCreationEnabled()) {
                View view3 = homeAssem.coCreationBottomView;
                if (view3 != null) {
                    params = view3.getLayoutParams();
                }
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                } else {
                    unit = Unit.INSTANCE;
                    TraceLogger.end("MixStudioHomePageAssem@94b0.onViewCreated$22$2$1$10");
                    return unit;
                }
            } else {
                View view4 = homeAssem.bottomView;
                if (view4 != null) {
                    params = view4.getLayoutParams();
                }
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                } else {
                    unit = Unit.INSTANCE;
                    TraceLogger.end("MixStudioHomePageAssem@94b0.onViewCreated$22$2$1$10");
                    return unit;
                }
            }
            // Compact mode takes priority over a text selection. For example, with compact true
            // and a text element selected, the bar gets compactBottomMargin and the status text
            // gets getStatusBottomMargin(), not the text-element margins. The fields are set on
            // the existing params objects.
            if (isCompact) {
                marginLayoutParams.bottomMargin = ((Number) homeAssem.compactBottomMargin.getValue()).intValue();
                textParams.bottomMargin = homeAssem.getStatusBottomMargin();
            } else if (isTextElement) {
                marginLayoutParams.bottomMargin = ((Number) homeAssem.textElementBottomMargin.getValue()).intValue();
                textParams.bottomMargin = ((Number) homeAssem.textElementStatusMargin.getValue()).intValue();
            } else {
                marginLayoutParams.bottomMargin = ((Number) homeAssem.defaultBottomMargin.getValue()).intValue();
                textParams.bottomMargin = homeAssem.getStatusBottomMargin();
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("MixStudioHomePageAssem@94b0.onViewCreated$22$2$1$10");
        return unit2;
    }
}
