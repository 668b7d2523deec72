/*
 * Implements a three-argument suspend function for CaptionsPanelFragment's caption toggle setup:
 * from two candidate values it returns the second when AwemeUtils.isNonFamiliar is false for the
 * fragment's current Aweme, and the first when it is true. invoke builds a fresh instance per
 * call, stores the first two arguments in L$0 and L$1, and runs invokeSuspend right away, which
 * returns its result directly with no suspension point. The fragment's holder and listener are
 * read at call time, so the choice follows the Aweme current then.
 */
package app.ui;

import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment$initCaptionToggle$2", f = "CaptionsPanelFragment.kt", l = {}, m = "invokeSuspend")
public final class CaptionToggleSuspendLambda extends CoroutineLambda implements ThreeArgFunction {
    public Object L$0;
    public Object L$1;
    public final CaptionsPanelFragment this$0;

    public CaptionToggleSuspendLambda(CaptionsPanelFragment captionsPanelFragment, CoroutineContinuation<? super CaptionToggleSuspendLambda> continuation) {
        super(3, (CoroutineContinuation) continuation);
        this.this$0 = captionsPanelFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineContinuation continuation = (CoroutineContinuation) obj3;
        // A new instance per call keeps one invocation's stored arguments from mixing with
        // another's.
        CaptionToggleSuspendLambda captionToggleSuspendLambda = new CaptionToggleSuspendLambda(this.this$0, continuation);
        captionToggleSuspendLambda.L$0 = obj;
        captionToggleSuspendLambda.L$1 = obj2;
        return captionToggleSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Paired with the end call below under the same label, bracketing the whole selection.
        TraceSection.begin("CaptionsPanelFragment@ac5.initCaptionToggle$2");
        SuspendMarkers.getSuspended();
        ResultUtils.throwOnFailure(obj);
        Object first = this.L$0;
        Object second = this.L$1;
        CaptionAwemeHolder captionsPanelFragment = this.this$0.captionAwemeHolder;
        CaptionPanelHost panel;
        Aweme certainAweme;
        // A missing holder or listener gives a null Aweme, which is still passed to
        // AwemeUtils.isNonFamiliar.
        if (captionsPanelFragment == null || (panel = captionsPanelFragment.listener) == null) {
            certainAweme = null;
        } else {
            certainAweme = panel.getAweme();
        }
        // Example: if isNonFamiliar returns false, the second argument (L$1) is the result; if
        // true, the first (L$0).
        Object result = !AwemeUtils.isNonFamiliar(certainAweme) ? second : first;
        TraceSection.end("CaptionsPanelFragment@ac5.initCaptionToggle$2");
        return result;
    }
}
