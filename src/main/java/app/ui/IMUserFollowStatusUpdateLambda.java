/*
 * Merges an incoming user's follow and block state into the local record. The user is looked up by
 * uid and secUid in "im_local_db". With no local match, or no incoming user, the incoming object
 * itself is saved. A matched user whose block flag and follow status already agree returns early.
 * Otherwise the state is copied, the follow time is set, and the record is saved to LocalUserStore
 * and to the contact cache.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.im.service.impl.IMUserService$updateIMUserFollowStatus$1", f = "IMUserService.kt", l = {}, m = "invokeSuspend")
public final class IMUserFollowStatusUpdateLambda extends SuspendLambda implements Function2 {
    public final IMUser user;

    public IMUserFollowStatusUpdateLambda(IMUser iMUser, Continuation<? super IMUserFollowStatusUpdateLambda> continuation) {
        super(2, (Continuation) continuation);
        this.user = iMUser;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new IMUserFollowStatusUpdateLambda(this.user, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMUserService@b0df.updateIMUserFollowStatus$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ScopedIMUserRepo userRepo = ContactServiceHolder.getService().getUserRepo();
        BaseContact baseContact = this.user;
        IMUser localUser = userRepo.findContactByName(baseContact != null ? baseContact.getUid() : null, baseContact != null ? baseContact.getSecUid() : null, "im_local_db");
        boolean needsUpdate = true;
        // When the incoming user is null, localUser becomes null here, and that null then reaches
        // saveUser and updateCache.
        if (localUser == null || this.user == null) {
            localUser = this.user;
        } else {
            if (localUser.isBlock() == this.user.isBlock() && this.user.getFollowStatus() == localUser.getFollowStatus()) {
                needsUpdate = false;
            }
            if (needsUpdate) {
                localUser.setFollowStatus(this.user.getFollowStatus());
                // A block is applied only when the new follow status is 0, while an unblock always
                // is. Example: incoming status 1 with blocked true leaves the local block flag as
                // it was.
                if (localUser.getFollowStatus() == 0 || !this.user.isBlock()) {
                    localUser.setBlock(this.user.isBlock());
                }
            } else {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("IMUserService@b0df.updateIMUserFollowStatus$1");
                return unit;
            }
        }
        IMUser originUser = this.user;
        // Follow time becomes the current Unix time in seconds, or 0 when the incoming follow
        // status is 0.
        if (originUser == null || originUser.getFollowStatus() != 0) {
            if (localUser != null) {
                localUser.setFollowTime(System.currentTimeMillis() / 1000);
            }
        } else if (localUser != null) {
            localUser.setFollowTime(0L);
        }
        LocalUserStore.INSTANCE.saveUser(localUser);
        ContactServiceHolder.getService().getCache().updateCache(localUser);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("IMUserService@b0df.updateIMUserFollowStatus$1");
        return unit2;
    }
}
