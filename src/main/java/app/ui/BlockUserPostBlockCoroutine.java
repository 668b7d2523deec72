/*
 * Runs the follow-up work after a user is blocked or unblocked. It first calls the controller's
 * callback with the user. Then, only when an experiment flag is on, it posts one of two events
 * carrying the converted user to an event bus. The controller and a boolean are captured at
 * construction. create copies them into a fresh instance, and invoke runs that instance's body at
 * once. The body has no suspension point and returns Unit between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ResumableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController$onPostBlock$2", f = "BlockUserController.kt", l = {}, m = "invokeSuspend")
public final class BlockUserPostBlockCoroutine extends SuspendLambdaBase implements Function2 {
    public final BlockUserController this$0;
    public final boolean $blocked;

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Builds a new instance with the same controller and flag, bound to the given
        // continuation; the first argument is ignored.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new BlockUserPostBlockCoroutine(this.this$0, this.$blocked, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance on each call and runs its body with Unit as the resumed value,
        // so repeated calls share no state.
        return ((ResumableContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceLogger.begin("BlockUserController@aeb9.onPostBlock$2");
        SuspendMarkers.getCoroutineSuspended();
        // Rethrows when the resumed value carries a failure, before any side effect runs.
        ResultChecks.throwOnFailure(obj);
        BlockUserController controller = this.this$0;
        // The callback fires for both outcomes and before the flag check, so it runs even when no
        // event is posted.
        controller.callback.invoke(controller.user);
        // With the flag off, the method posts neither event.
        if (ExperimentFlagTwo.isEnabled()) {
            // Posts the unblock event when not blocked, the block event otherwise.
            if (!this.$blocked) {
                // Example: blocked false takes this branch and posts a BadgeRef holding the
                // converted user; the getClass call on the companion only forces a null check.
                BadgeRef badgeRef = new BadgeRef();
                BlockUserController blockUserController = this.this$0;
                IMUserConverter2 companion = IMUser.Companion;
                IMUser imUser = blockUserController.user;
                companion.getClass();
                badgeRef.user = IMUserConverter2.convert(imUser);
                EventBus2.post(badgeRef);
            } else {
                // blocked true posts a BlockUserEvent instead, built from the same user in the
                // same way.
                BlockUserEvent userEvent = new BlockUserEvent();
                BlockUserController blockUserController2 = this.this$0;
                IMUserConverter2 companion2 = IMUser.Companion;
                IMUser imUser2 = blockUserController2.user;
                companion2.getClass();
                userEvent.user = IMUserConverter2.convert(imUser2);
                EventBus2.post(userEvent);
            }
        }
        unit = Unit.INSTANCE;
        TraceLogger.end("BlockUserController@aeb9.onPostBlock$2");
        return unit;
    }

    public BlockUserPostBlockCoroutine(BlockUserController $outer, boolean blocked, CoroutineContinuation<? super BlockUserPostBlockCoroutine> continuation) {
        // Arity 2 matches the two-argument invoke of Function2.
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = $outer;
        this.$blocked = blocked;
    }
}
