/*
 * When run as a coroutine body, hands a new GuestWidgetCoroutine to
 * CoroutineLauncher6.launch$default, with the widget's lifecycle scope and
 * CoroutineDispatchers.io. The coroutine carries the captured user, widget, string value and
 * countdown content. create copies these four values into a new instance for the given
 * continuation, and invoke builds it and runs invokeSuspend with Unit. Nothing is launched when
 * the content is null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.guest.CountDownForAllV2GuestWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

import webcast.data.multi_guest_play.CountdownForAllContent;

@_0myo(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.guest.CountDownForAllV2GuestWidget$onCreate$2$1", f = "CountDownForAllV2GuestWidget.kt", l = {}, m = "invokeSuspend")
public final class CountDownGuestLambda extends _0mlP implements Function2 {
    public final CountdownForAllContent $content;
    public final User $user;
    public final CountDownForAllV2GuestWidget this$0;
    public final String value;

    // The continuation comes before the content in this constructor, and create passes its
    // arguments in this same order.
    public CountDownGuestLambda(User user, CountDownForAllV2GuestWidget countDownForAllV2GuestWidget, String str, _03KS continuation, CountdownForAllContent countdownForAllContent) {
        super(2, continuation);
        this.$content = countdownForAllContent;
        this.this$0 = countDownForAllV2GuestWidget;
        this.value = str;
        this.$user = user;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new CountDownGuestLambda(this.$user, this.this$0, this.value, continuation, this.$content);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CountDownForAllV2GuestWidget@fd.onCreate$2$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        CountdownForAllContent countdownContent = this.$content;
        // Null content returns Unit with no launch. The content is read once into a local, so the
        // launched coroutine gets the same object that was checked.
        if (countdownContent != null) {
            CoroutineLauncher6.launch$default(LifecycleOwnerKt.getLifecycleScope(this.this$0), CoroutineDispatchers.io, null, new GuestWidgetCoroutine(this.$user, this.this$0, this.value, null, countdownContent), 2);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CountDownForAllV2GuestWidget@fd.onCreate$2$1");
        return unit;
    }
}
