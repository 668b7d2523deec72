/*
 * Coroutine body that opens the alert-tone chooser for the first of the given items, relabelled
 * with a localized string, and then leaves the current screen. An Activity context is finished
 * with zero animation ids; any other context runs the supplied fallback instead. Nothing in the
 * body suspends, so once started it runs straight through and returns Unit.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneItem;
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneMsgTypeFragmentKt$MessageNotificationToneMsgTypeContent$3$2$1", f = "MessageNotificationToneMsgTypeFragment.kt", l = {}, m = "invokeSuspend")
public final class MessageToneApplyCoroutine extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final Context context;
    public final List<AlertToneItem> items;
    public final Function0<Unit> fallback;

    public MessageToneApplyCoroutine(Context context, List<AlertToneItem> items, Function0<Unit> fallback, Continuation<? super MessageToneApplyCoroutine> continuation) {
        // Arity 2 matches the two-argument Function2 this class implements.
        super(2, (Continuation) continuation);
        this.context = context;
        this.items = items;
        this.fallback = fallback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance carrying the same context, items and fallback, so no
        // state is shared between runs.
        return (Continuation<Unit>) (Continuation) new MessageToneApplyCoroutine(context, items, fallback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((ContinuationImpl) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The end mark is reached only if every step in between returns normally; an exception
        // leaves the trace open.
        TraceLogger.begin("MessageNotificationToneMsgTypeFragmentKt@8244.MessageNotificationToneMsgTypeContent$3$2$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failure carried in the incoming result is rethrown here, so the chooser is never
        // opened after a failed resumption.
        ResultUtils.throwOnFailure(result);
        AlertToneNavigator navigator = MessageNotificationToneChooseFragment.Companion;
        Context ctx = this.context;
        // The copy takes the first item of the list and replaces its label with the localized
        // string; the list must therefore hold at least one item.
        AlertToneItem item = AlertToneItem.copyOf(
                CollectionUtils.first(items),
                this.context.getString(com.ss.android.ugc.tiktok.lite.R.string.dzv),
                null,
                13);
        navigator.getClass();
        AlertToneNavigator.openAlertToneChooser(ctx, item);
        Context ctx2 = this.context;
        // Only an Activity can be finished here; any other context relies on the fallback to close
        // the screen.
        if (ctx2 instanceof Activity) {
            Activity activity = (Activity) ctx2;
            activity.finish();
            // Runs after finish(), with zero passed for both animation ids.
            ViewUtils.overrideTransition(activity, 0, 0);
        } else {
            fallback.invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MessageNotificationToneMsgTypeFragmentKt@8244.MessageNotificationToneMsgTypeContent$3$2$1");
        return unit;
    }
}
