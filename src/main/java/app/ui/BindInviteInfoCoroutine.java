/*
 * A coroutine body that draws an add-yours topic's inviter avatars as one combined drawable for a
 * hub item cell. It collects the non-null avatar URL models from the topic and wraps them in
 * AvatarSource2 with the count 3. It then builds an AvatarUnionDrawable from 16 dp and 1 dp sizes
 * and subscribes to the drawable's observable on the main scheduler. The cell's disposable field
 * is shared between binds: a still-active subscription is disposed before the new one replaces it,
 * so at most one stays live. invoke creates a fresh instance for each call and runs it at once.
 */
package app.ui;

import Y.DispatchConsumer2;

import android.content.Context;

import com.ss.android.ugc.aweme.addyours.model.AddYoursAvatar;
import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.tiktok.addyours.hub.assem.AddYoursHubItemCellAssem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@SuspendDebugMetadata(c = "com.ss.android.ugc.tiktok.addyours.hub.assem.AddYoursHubItemCellAssem$bindInviteInfoContainer$2$4", f = "AddYoursHubItemCellAssem.kt", l = {}, m = "invokeSuspend")
public final class BindInviteInfoCoroutine extends SuspendLambdaBase implements Function2 {
    public final AddYoursHubItemCellAssem assem;
    public final AddYoursTopic topic;

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        TraceLogger.begin("AddYoursHubItemCellAssem@45fd.bindInviteInfoContainer$2$4");
        // Nothing in this body suspends, so it runs to completion in a single call and never
        // returns the suspended marker.
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows if the resumed value carries a failure, before any view work is done.
        ResultUtils.throwOnFailure(obj);
        final Context context = assem.getContentView().getContext();
        final List<AddYoursAvatar> inviterAvatars = topic.getInviterAvatars();
        // A null avatar list becomes the shared empty list, so a drawable is still built, with no
        // avatars.
        if (inviterAvatars != null) {
            ArrayList arrayList = new ArrayList();
            for (AddYoursAvatar avatar : inviterAvatars) {
                final UrlModel userAvatar = avatar.getUserAvatar();
                // Avatars without a URL model are skipped, so the list can be shorter than the
                // number of inviters.
                if (userAvatar != null) {
                    arrayList.add(userAvatar);
                }
            }
            list = arrayList;
        } else {
            list = EmptyList2.INSTANCE;
        }
        final AvatarSource2 avatarSource = new AvatarSource2(list, 3);
        // Both sizes are converted from dp to pixels for the current screen density.
        int dimenDp = BaseUtil.toPx(DpConverter2.dp(16));
        int dimenDp2 = BaseUtil.toPx(DpConverter2.dp(1));
        AvatarUnionDrawable drawable = new AvatarUnionDrawable(context, avatarSource, new AvatarUnionConfig(dimenDp, dimenDp2, null, 0, 0, 0.0f, 0.0f, 0, 0, null, null, true, false, false, null, 106492));
        Disposable8 disposable8 = assem.disposable;
        // Disposes the previous subscription only if it exists and is still active; the inner null
        // check guards the field, which is read again.
        if ((disposable8 == null || disposable8.isDisposed()) ? false : true) {
            Disposable8 disposable82 = assem.disposable;
            if (disposable82 != null) {
                disposable82.dispose();
            }
        }
        // Results arrive on the main scheduler at a DispatchConsumer2 that holds the cell. The
        // returned subscription is stored so the next bind can cancel it.
        assem.disposable = (Disposable8) drawable.buildObservable().observeOn(SchedulerProvider.getMain()).subscribe(new DispatchConsumer2(assem, 16));
        Unit unit = Unit.INSTANCE;
        TraceLogger.endCatchBlock("AddYoursHubItemCellAssem@45fd.bindInviteInfoContainer$2$4");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance with the same cell and topic, then runs it with Unit as
        // the resumed value.
        return ((SuspendBody) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public BindInviteInfoCoroutine(AddYoursHubItemCellAssem addYoursHubItemCellAssem, AddYoursTopic addYoursTopic, CoroutineContinuation<? super BindInviteInfoCoroutine> continuation) {
        // An arity of 2 matches Function2, the continuation being the second argument.
        super(2, (CoroutineContinuation) continuation);
        assem = addYoursHubItemCellAssem;
        topic = addYoursTopic;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Copies the captured cell and topic into a new instance that is bound to the given
        // continuation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new BindInviteInfoCoroutine(assem, topic, (CoroutineContinuation) continuation);
    }
}
