/*
 * Coroutine body that shows a Twitter name on a profile edit fragment and notifies the listener
 * registered for the Twitter platform. invokeSuspend never suspends. It rethrows a failed resume
 * result, then sets the twitter row's accessory text: to the name with flag true, or to a string
 * resource with flag false when the name is empty. It then calls the Twitter listener with the
 * name and hides the social link view. create copies the captured name, fragment and context into
 * a fresh instance, and invoke runs that instance at once with Unit.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment$bindTwitterName$1", f = "ProfileEditFragment.kt", l = {}, m = "invokeSuspend")
public final class BindTwitterNameSuspend extends SuspendLambda implements Function2 {
    public final Context $context;
    public final ProfileEditFragment $fragment;
    public final String $name;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new BindTwitterNameSuspend(this.$name, this.$fragment, this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public BindTwitterNameSuspend(String str, ProfileEditFragment profileEditFragment, Context context, Continuation<? super BindTwitterNameSuspend> continuation) {
        super(2, continuation);
        this.$name = str;
        this.$fragment = profileEditFragment;
        this.$context = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section opened here is closed just before the method returns Unit.
        TraceSection.begin("ProfileEditFragment@18c.bindTwitterName$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result passed in is thrown here, before any view is touched.
        ResultUtils.throwOnFailure(obj);
        // TextUtils.isEmpty treats null and "" alike, so both take the fallback-string branch.
        if (TextUtils.isEmpty(this.$name)) {
            ProfileEditFragment profileEditFragment = this.$fragment;
            CellView cellView = profileEditFragment.twitterRow;
            if (cellView == null) {
                cellView = null;
            }
            profileEditFragment.setAccessoryText(cellView, this.$context.getString(R.string.i0y), false);
        } else {
            ProfileEditFragment profileEditFragment2 = this.$fragment;
            CellView cellView2 = profileEditFragment2.twitterRow;
            if (cellView2 == null) {
                cellView2 = null;
            }
            profileEditFragment2.setAccessoryText(cellView2, this.$name, true);
        }
        // Listeners are keyed by the boxed platform type int; with no Twitter entry the
        // notification is skipped, but the link view is still hidden.
        Function1 function1 = (Function1) this.$fragment.listenerMap.get(BoxingUtils.boxInt(PlatformType.TWITTER.getType()));
        if (function1 != null) {
            function1.invoke(this.$name);
        }
        this.$fragment.hideSocialLinkView(false);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ProfileEditFragment@18c.bindTwitterName$1");
        return unit;
    }
}
