/*
 * Coroutine body that turns ContactLoader's second guest list into contact items and returns them
 * as an ArrayList. Each create call wraps the same loader in a new instance and drops the scope
 * object. invoke then runs invokeSuspend with Unit, and the body returns directly without
 * suspending.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.selector.inviteguest.LiveInviteGuestContentTabDataSourceProtocol$realRefresh$1$2", f = "LiveInviteGuestContentTabDataSourceProtocol.kt", l = {}, m = "invokeSuspend")
public final class LiveInviteGuestSecondListRefresh extends SuspendLambda implements Function2 {
    public final /* synthetic */ ContactLoader contactLoader;

    public LiveInviteGuestSecondListRefresh(ContactLoader contactLoader, Continuation<? super LiveInviteGuestSecondListRefresh> continuation) {
        super(2, (Continuation) continuation);
        this.contactLoader = contactLoader;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LiveInviteGuestSecondListRefresh(this.contactLoader, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveInviteGuestSecondListRefresh) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveInviteGuestContentTabDataSourceProtocol@c79b.realRefresh$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // secondList is read when the body runs, not when the coroutine is created. With no guests
        // the result is an empty list.
        List<User> list = this.contactLoader.guestLists.secondList;
        // The list is sized by CollectionUtils.sizeOf(list, 10). Entries are appended in iteration
        // order, so their positions match the source list.
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOf(list, 10));
        // Converts every invited guest into a list entry.
        for (User user : list) {
            arrayList.add(ContactLoader.toContactItem(user));
        }
        TraceLogger.end("LiveInviteGuestContentTabDataSourceProtocol@c79b.realRefresh$1$2");
        return arrayList;
    }
}
