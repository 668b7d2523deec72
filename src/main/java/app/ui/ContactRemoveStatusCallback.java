/*
 * Handles the result of a contacts remaining-data check and reports whether contacts are still
 * being removed. It sets AuthHelper.contactsRemoving and passes the same value to onResult. Once
 * nothing is left, it clears the stored removing flag and may launch a follow-up check coroutine.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.setting.serverpush.api.SocialRelationDataCheckResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.u;

public final class ContactRemoveStatusCallback<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final Context context;
    public final LifecycleOwner owner;
    public final Function1<Boolean, Unit> onResult;
    public final Function1<Integer, Unit> onStatus;

    public ContactRemoveStatusCallback(Context $receiver, LifecycleOwner lifecycleOwner, Function1 function1, Function1 function12) {
        this.onResult = function1;
        this.onStatus = function12;
        this.owner = lifecycleOwner;
        this.context = $receiver;
    }

    @Override
    public final Object then(TaskExecutor9 local) {
        TraceLogger.begin("FindCtxSettingManager@b41b.checkContactRemoveStatus$1");
        // A failed task, or a true u.LJIJ result for "error" against the response message, counts
        // as still removing: the flag becomes true and onStatus is not called.
        if (!MainThreadExecutor3.isSuccessful(local) || u.LJIJ("error", ((BaseResponse) local.getResult()).message, true)) {
            AuthHelper.contactsRemoving = true;
            this.onResult.invoke(Boolean.valueOf(true));
        } else if (((SocialRelationDataCheckResponse) local.getResult()).getHasRemainingData()) {
            if (SyncRemovingState.isContactsSyncRemoving()) {
                this.onStatus.invoke(1);
                AuthHelper.contactsRemoving = false;
                this.onResult.invoke(Boolean.valueOf(false));
            } else {
                this.onStatus.invoke(0);
                AuthHelper.contactsRemoving = true;
                this.onResult.invoke(Boolean.valueOf(true));
            }
        } else {
            // With no remaining data, any pending contacts disposable is disposed. A follow-up
            // coroutine starts in the owner's lifecycle scope only if the stored flag was still
            // set.
            Disposable4 contactsDisposable = AuthHelper.contactsDisposable;
            if (contactsDisposable != null) {
                contactsDisposable.dispose();
            }
            if (SyncRemovingState.isContactsSyncRemoving()) {
                CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(this.owner), null, null, new CheckContactRemoveCoroutine(this.context, this.owner, null), 3);
            }

            RelationManager relationManager = RelationManager.INSTANCE;
            // Removing stays true while an email or contact source exists and its channel is still
            // connected.
            boolean flag = relationManager.hasEmailSource() && AuthServiceProxy.INSTANCE.getChannel(ContactSource.EMAIL).isConnected()
                    || relationManager.hasContactSource() && AuthServiceProxy.INSTANCE.getChannel(ContactSource.CONTACT).isConnected();
            if (flag) {
                AuthHelper.contactsRemoving = true;
                this.onResult.invoke(Boolean.valueOf(true));
            } else {
                AuthHelper.contactsRemoving = false;
                this.onResult.invoke(Boolean.valueOf(false));
            }

            // The stored flag is cleared only after the check above has read it, then status 0 is
            // sent.
            Keva.getRepo("contacts_sync_repo").storeBoolean("contacts_sync_is_removing", false);
            this.onStatus.invoke(0);
        }
        Object then = Unit.INSTANCE;

        TraceLogger.end("FindCtxSettingManager@b41b.checkContactRemoveStatus$1");
        return then;
    }
}
