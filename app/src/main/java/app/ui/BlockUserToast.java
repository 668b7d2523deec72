/*
 * A coroutine body that, once started, shows a plain text toast over the activity of the topmost
 * page host, or does nothing if no such activity can be found. create and invoke each build a
 * fresh instance bound to the given continuation, and invokeSuspend does all of its work in one
 * step without suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.usercard.ability.UserCardListAbility$actualBlockUser$3", f = "UserCardListAbility.kt", l = {}, m = "invokeSuspend")
public final class BlockUserToast extends SuspendLambda implements Function2 {

    public BlockUserToast(Continuation<? super BlockUserToast> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Carries no captured state, so a new instance needs only the continuation; the first
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new BlockUserToast((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Skips create and builds the instance directly; the receiver argument is unused and the
        // body is started with Unit as its result.
        return new BlockUserToast(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UserCardListAbility@7b48.actualBlockUser$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ScenePageHost topHost = ActivityStack2.getTopHost();
        Activity activity;
        Activity hostActivity;
        Unit unit;
        // Each link of this chain may be null; any null one leaves unit as null, so the coroutine
        // completes with null instead of Unit and no toast is shown.
        if (topHost != null && (activity = topHost.getActivity()) != null && (hostActivity = TuxDialogHelper.findActivity(activity)) != null) {
            ToastBuilder6 toastBuilder = new ToastBuilder6(hostActivity);
            toastBuilder.setTextRes(R.string.squ);
            toastBuilder.show();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.end("UserCardListAbility@7b48.actualBlockUser$3");
        return unit;
    }
}
