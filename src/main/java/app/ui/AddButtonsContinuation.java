/*
 * Coroutine body that places the share host's avatar view and a spacer at the top of a
 * LinearLayout. The constructor captures the layout and host; create copies them into a fresh
 * instance bound to a new continuation, and invoke runs that copy's invokeSuspend with Unit. The
 * body has no suspension point and returns Unit from one call.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarSocialAvatarHelper$addButtons$1$1", f = "EnlargeAvatarSocialAvatarHelper.kt", l = {}, m = "invokeSuspend")
public final class AddButtonsContinuation extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {

    public final AvatarShareHost $shareHost;

    public final LinearLayout $this_apply;

    public AddButtonsContinuation(LinearLayout linearLayout, AvatarShareHost avatarShareHost, Continuation<? super AddButtonsContinuation> continuation) {
        this.$this_apply = linearLayout;
        this.$shareHost = avatarShareHost;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddButtonsContinuation(this.$this_apply, this.$shareHost, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder holder, Continuation<? super Unit> continuation) {
        return ((BaseContinuation) (Object) create(holder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.traceBegin("EnlargeAvatarSocialAvatarHelper@38b.addButtons$1$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Index 0 puts the avatar ahead of any existing children; the spacer then goes to index 1
        // directly below it, so these two insertions must stay in this order.
        this.$this_apply.addView((View) this.$shareHost.avatarLazy.getValue(), 0);
        View view = new View(this.$shareHost.context);
        // -1 is LayoutParams.MATCH_PARENT, so the spacer spans the layout's width, with a height
        // taken from a dimension resource.
        ViewUtils5.setLayoutParams(view, new LinearLayout.LayoutParams(-1, ApplicationProvider.getResources().getDimensionPixelSize(com.ss.android.ugc.tiktok.lite.R.dimen.dv)));
        this.$this_apply.addView(view, 1);
        Unit unit = Unit.INSTANCE;
        TraceSection.traceEnd("EnlargeAvatarSocialAvatarHelper@38b.addButtons$1$1");
        return unit;
    }
}
