/*
 * Suspend lambda body that builds one UserBindInfo for a shared user and pushes it to the emitter
 * inside a named trace section. A known IMUser is converted together with the share content by
 * ShareUserBindHelper; without one, the record is assembled from the content's own fields. create
 * copies the captured emitter, user and content into a fresh instance for the given continuation,
 * and invoke runs that instance's body at once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.ShareUserContent;

import java.util.List;

import kotlin.jvm.functions.Function2;

import X._03KS;
import X._03eD;
import X._07td;
import X._0mlP;
import X._0myo;
import X._0o4L;
import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.user.UserBindInfoRepository$queryUser$1$1", f = "ShareUserViewModel.kt", l = {}, m = "invokeSuspend")
public final class QueryUserCoroutine extends _0mlP implements Function2 {
    public final CompletionSink<UserBindInfo> emitter;
    public final IMUser user;
    public final ShareUserContent content;

    public QueryUserCoroutine(CompletionSink<UserBindInfo> emitter, IMUser user,
            ShareUserContent content, _03KS<? super QueryUserCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.emitter = emitter;
        this.user = user;
        this.content = content;
    }

    @Override
    public final _03KS<kotlin.Unit> create(Object value, _03KS<?> completion) {
        // Each call yields a new instance sharing the same emitter, user and content.
        return (_03KS<kotlin.Unit>) (_03KS) new QueryUserCoroutine(emitter, user, content, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) create(value, (_03KS) completion)).invokeSuspend(
                kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("UserBindInfoRepository@38de.queryUser$1$1");

        _07td.LJFF();
        ResultUtils.throwOnFailure(result);

        _03eD subject = this.emitter;
        List<UrlModel> awemeCoverList;
        // With a null user, content must be non-null. Its uid, name, desc and avatar are used with
        // a fixed true flag, and a null cover list falls back to _0o4L.INSTANCE, so the list
        // argument is never null.
        UserBindInfo info = (user != null)
                ? ShareUserBindHelper.createBindInfo(user, content)
                : new UserBindInfo(content.getUid(), content.getName(), content.getDesc(),
                        content.getAvatar(), true,
                        (awemeCoverList = content.getAwemeCoverList()) != null ? awemeCoverList
                                : _0o4L.INSTANCE);
        // Exactly one record is emitted per run, whichever branch built it.
        subject.onNext(info);

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        TraceSection.end("UserBindInfoRepository@38de.queryUser$1$1");
        return unit;
    }
}
