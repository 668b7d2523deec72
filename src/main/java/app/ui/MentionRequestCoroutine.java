/*
 * Coroutine body that shows a toast naming users from a list. It takes a display name from the
 * first user and picks one string resource for a single user or another for several. It formats
 * that string and shows it from the fragment's activity with a dismiss listener attached. create
 * and invoke copy the captured users and fragment into a fresh instance for each continuation.
 * Every return path ends the TraceLogger section the body began.
 */
package app.ui;

import app.ui.listeners.DialogDismissListener;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.List;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.story.userpanel.ui.mention.MentionAfterPublishListContentAssem$executeMentionRequest$2",
    f = "MentionAfterPublishListContentAssem.kt",
    l = {},
    m = "invokeSuspend")
public final class MentionRequestCoroutine extends SuspendLambda
    implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final Fragment fragment;

    public final List<User> users;

    public MentionRequestCoroutine(List<User> users, Fragment fragment, Continuation<? super MentionRequestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.users = users;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MentionRequestCoroutine(users, fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder p1, Continuation<? super Unit> p2) {
        return ((CoroutineScope) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String toastText;
        TraceLogger.begin("MentionAfterPublishListContentAssem@9f01.executeMentionRequest$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // An empty list returns Unit at once, ending the trace section without showing anything.
        int size = this.users.size();
        if (size < 1) {
            Unit unit0 = Unit.INSTANCE;
            TraceLogger.end("MentionAfterPublishListContentAssem@9f01.executeMentionRequest$2");
            return unit0;
        }
        // The first user's nickname is used when it is non-empty; an empty nickname falls back to
        // the user's unique id.
        User user = (User) ListUtils17.firstOf(this.users);
        String s = user.getNickname();
        int size1 = s.length();
        if (size1 == 0) {
            s = user.getUniqueId();
        }
        // Example: with three users, the plural resource is formatted with the first user's name
        // and 2, the count of the others. With one user, the singular resource is formatted with
        // the name alone.
        if (size > 1) {
            Fragment fragment = this.fragment;
            // A missing fragment or context leaves toastText null, and it is later shown as an
            // empty message.
            Context context = fragment == null ? null : fragment.getContext();
            String str = context == null
                ? null : context.getString(R.string.t2l);
            if (str != null) {
                toastText = ViewUtils5.format(
                    str,
                    Arrays.copyOf(new Object[]{s, BoxingUtils.boxInt(size - 1)}, 2));
            }
            else {
                toastText = null;
            }
        }
        else {
            Fragment fragment = this.fragment;
            Context context = fragment == null ? null : fragment.getContext();
            String str = context == null
                ? null : context.getString(R.string.t2k);
            if (str != null) {
                toastText = ViewUtils5.format(str, Arrays.copyOf(new Object[]{s}, 1));
            } else {
                toastText = null;
            }
        }
        Fragment fragment = this.fragment;
        // Without a fragment or an attached activity no toast is shown, yet the body still returns
        // Unit normally.
        if (fragment != null) {
            HostActivity activity = fragment.getActivity();
            if (activity != null) {
                ToastBuilder5 builder = new ToastBuilder5(activity);
                builder.setThemeRes(R.style.x2);
                builder.setMessage(toastText == null ? "" : toastText);
                builder.setBottomMargin(
                    DimensionUtils2.toSafeDimension(
                        DpConverter2.dpToPx(BoxingUtils.boxInt(110))));
                builder.setDuration(3000L);
                builder.setAcrossActivities(true);
                builder.params.gravity = 0;
                builder.params.type = 3;
                builder.setHasDismissAnimation(true);
                // The dismiss listener receives the builder itself together with a fixed code.
                builder.params.callback =
                    new DialogDismissListener(
                        builder,
                        154);
                builder.show();
            }
        }

        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("MentionAfterPublishListContentAssem@9f01.executeMentionRequest$2");
        return unit2;
    }
}
