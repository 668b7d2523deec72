/*
 * Suspend lambda body that passes a live user, nickname and avatar URL to a ShareLiveCardAssem's
 * bindUserInfo inside a named trace section. The four values are captured at construction. create
 * copies them into a new instance tied to the given continuation, and invoke builds that instance
 * and runs its body straight away with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.messagelist.protocols.ShareLiveCardAssem;

import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;
import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.im.messagelist.protocols.ShareLiveCardAssem$bindBottomAvatarAndNickName$2$1$1", f = "ShareLiveMessageProtocol.kt", l = {}, m = "invokeSuspend")
public final class BindAvatarCoroutine extends _0mlP implements Function2 {
    public final ShareLiveCardAssem $this_run;
    public final IMUser $liveUser;
    public final String $nickName;
    public final String $avatarUrl;

    public BindAvatarCoroutine(ShareLiveCardAssem shareLiveCardAssem, IMUser iMUser, String str, String str2, _03KS<? super BindAvatarCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$this_run = shareLiveCardAssem;
        this.$liveUser = iMUser;
        this.$nickName = str;
        this.$avatarUrl = str2;
    }

    @Override
    public final _03KS<kotlin.Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<kotlin.Unit>) (_03KS) new BindAvatarCoroutine(this.$this_run, this.$liveUser, this.$nickName, this.$avatarUrl, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument only reaches create, which ignores it, so the result is whatever
        // invokeSuspend returns: Unit, unless bindUserInfo throws.
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The same label is passed to TraceSection.end, so renaming it means changing both calls.
        TraceSection.begin("ShareLiveCardAssem@cf68.bindBottomAvatarAndNickName$2$1$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        this.$this_run.bindUserInfo(this.$liveUser, this.$nickName, this.$avatarUrl);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        TraceSection.end("ShareLiveCardAssem@cf68.bindBottomAvatarAndNickName$2$1$1");
        return unit;
    }
}
