/*
 * Suspend lambda body that handles a query result for a shared user. Unless the emitter is already
 * disposed, it emits a UserBindInfo built from the user and content. It may also pass the user's
 * uid to the relation service's hasContact and hand the user to a callback. create copies all six
 * captured values into a fresh instance for the given continuation, and invoke runs its body
 * straight away with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.ShareUserContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;
import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.user.UserBindInfoRepository$queryUser$1$3$onQueryResult$1", f = "ShareUserViewModel.kt", l = {}, m = "invokeSuspend")
public final class QueryUserResultCoroutine extends _0mlP implements Function2 {
    public final CompletionSink<UserBindInfo> emitter;
    public final IMUser user;
    public final ShareUserContent content;
    public final boolean autoFollow;
    public final IMUser targetUser;
    public final Function1<IMUser, kotlin.Unit> callback;

    public QueryUserResultCoroutine(CompletionSink<UserBindInfo> emitter, IMUser user,
            ShareUserContent content, boolean autoFollow, IMUser targetUser,
            Function1<? super IMUser, kotlin.Unit> callback,
            _03KS<? super QueryUserResultCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.emitter = emitter;
        this.user = user;
        this.content = content;
        this.autoFollow = autoFollow;
        this.targetUser = targetUser;
        this.callback = (Function1<IMUser, kotlin.Unit>) callback;
    }

    @Override
    public final _03KS<kotlin.Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<kotlin.Unit>) (_03KS) new QueryUserResultCoroutine(emitter, user, content, autoFollow, targetUser,
                callback, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) create(value, (_03KS) completion)).invokeSuspend(
                kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("UserBindInfoRepository@38de.queryUser$1$3$onQueryResult$1");

        _07td.LJFF();
        ResultUtils.throwOnFailure(result);

        // A disposed emitter ends the body early: nothing is emitted, no relation lookup happens
        // and the callback is not called, though the trace section is still closed.
        if (emitter.isDisposed()) {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            TraceSection.end("UserBindInfoRepository@38de.queryUser$1$3$onQueryResult$1");
            return unit;
        }

        emitter.onNext(ShareUserBindHelper.createBindInfo(user, content));

        if (autoFollow) {
            // user is dereferenced here, so it must be non-null whenever autoFollow is true; a
            // null uid skips the hasContact call.
            String targetUid = user.getUid();
            if (targetUid != null) {
                ContactServiceProvider.get().getRelationService().hasContact(targetUid);
            }
        }

        // The callback receives the user only when no targetUser was captured; with a targetUser
        // or a null callback, nothing is called.
        if (targetUser == null && callback != null) {
            callback.invoke(user);
        }

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        TraceSection.end("UserBindInfoRepository@38de.queryUser$1$3$onQueryResult$1");
        return unit;
    }
}
