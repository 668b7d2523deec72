/*
 * Coroutine body that sets the status text of a MixStudioHomePageAssem from a SocialAvatarState.
 * create copies the state and assem into a fresh instance, and invoke runs that instance straight
 * away. invokeSuspend never suspends and picks one of three text sources by the state's type.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem$onViewCreated$22$2$1$1", f = "MixStudioHomePageAssem.kt", l = {}, m = "invokeSuspend")
public final class HomeTextUpdateAction extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MixStudioHomePageAssem assem;
    public final SocialAvatarState<? extends List<SocialAvatarData>> state;

    public HomeTextUpdateAction(SocialAvatarState<? extends List<SocialAvatarData>> socialAvatarState, MixStudioHomePageAssem mixStudioHomePageAssem, Continuation<? super HomeTextUpdateAction> continuation) {
        super(2, (Continuation) continuation);
        this.state = socialAvatarState;
        this.assem = mixStudioHomePageAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new HomeTextUpdateAction(this.state, this.assem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        return ((HomeTextUpdateAction) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioHomePageAssem@94b0.onViewCreated$22$2$1$1");
        Unit unit;
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        SocialAvatarState<? extends List<SocialAvatarData>> socialAvatarState = this.state;
        // MissingSelfieHolder is tested first and gets R.string.jzl; any other state that is not
        // Created gets R.string.h4s, and only Created uses the page config's text resource.
        if (socialAvatarState instanceof MissingSelfieHolder) {
            TextView textView = this.assem.statusTextView;
            if (textView != null) {
                textView.setText(R.string.jzl);
                unit = Unit.INSTANCE;
            } else {
                // In every branch the result is Unit when a text was set and null when
                // statusTextView is missing.
                unit = null;
            }
        } else if (!(socialAvatarState instanceof Created)) {
            TextView textView2 = this.assem.statusTextView;
            if (textView2 != null) {
                textView2.setText(R.string.h4s);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        } else {
            TextView textView4 = this.assem.statusTextView;
            if (textView4 != null) {
                // Reads the current value of textResId and unboxes it to an int resource id.
                textView4.setText(((Number) this.assem.getPageConfig().textResId.getValue()).intValue());
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        }
        // The trace is ended on the single return path, whichever branch ran.
        TraceLogger.end("MixStudioHomePageAssem@94b0.onViewCreated$22$2$1$1");
        return unit;
    }
}
