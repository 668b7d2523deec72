/*
 * Coroutine body run when the auto-reply list screen resumes. It sets the nav bar title to the
 * captured subtitle, shows and activates the add button only while fewer than four auto-replies
 * exist, and refreshes the list adapter. It never suspends, so it finishes with Unit in one call.
 */
package app.ui;

import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyListActivity;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyListActivity$onResume$1$1", f = "BaAutoReplyListActivity.kt", l = {}, m = "invokeSuspend")
public final class AutoReplyListResumeLambda extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    // Subtitle captured at creation; create copies it into each new instance.
    public final String $subtitle;

    public final BaAutoReplyListActivity activity;

    public AutoReplyListResumeLambda(BaAutoReplyListActivity baAutoReplyListActivity, String str, Continuation<? super AutoReplyListResumeLambda> continuation) {
        super(2, continuation);
        this.activity = baAutoReplyListActivity;
        this.$subtitle = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) new AutoReplyListResumeLambda(this.activity, this.$subtitle, continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((CoroutineScope) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaAutoReplyListActivity@76f4.onResume$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        TuxNavBar navBar = this.activity.navBar;
        // The nav bar is looked up once and cached on the activity for later resumes.
        if (navBar == null) {
            navBar = (TuxNavBar) this.activity.findViewById(R.id.xbt);
            this.activity.navBar = navBar;
        }
        NavTitle navTitle = new NavTitle();
        navTitle.text = this.$subtitle;
        navBar.setNavTitle(navTitle);
        // Limit of four. With 3 items the button is VISIBLE (0) and activated. With 4 or more it
        // is GONE (8) and not activated.
        ViewUtils5.setButtonVisibility(this.activity.getAddButton(), this.activity.autoReplies.size() < 4 ? 0 : 8);
        this.activity.getAddButton().setActivated(this.activity.autoReplies.size() < 4);
        // Enabled is set to true whatever the count, so only visibility and activation enforce the
        // limit.
        this.activity.getAddButton().setEnabled(true);
        this.activity.adapter.notifyDataSetChanged();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaAutoReplyListActivity@76f4.onResume$1$1");
        return unit;
    }
}
