/*
 * Handles the result of an Mlbb remaining-data check and reports whether Mlbb data is still being
 * removed. It sets AuthHelper.mlbbRemoving, passes the same value to onResult and may send a 0 or
 * 1 status to onStatus. Once nothing is left, it clears the stored removing flag.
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

public final class MlbbRemoveStatusCallback<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final Context context;
    public final LifecycleOwner owner;
    public final Function1<Boolean, Unit> onResult;
    public final Function1<Integer, Unit> onStatus;

    public MlbbRemoveStatusCallback(Context $receiver, LifecycleOwner lifecycleOwner,
                                    Function1 function1,
                                    Function1 function12) {
        this.onResult = function1;
        this.onStatus = function12;
        this.owner = lifecycleOwner;
        this.context = $receiver;
    }

    @Override
    public final Object then(TaskExecutor9 local) {
        TraceLogger.begin("FindCtxSettingManager@b41b.checkMLBBRemoveStatus$1");
        // A failed task, or a true u.LJIJ result for "error" against the response message, counts
        // as still removing, and onStatus is not called.
        if (!MainThreadExecutor3.isSuccessful(local) || u.LJIJ("error", ((BaseResponse) local.getResult()).message, true)) {
            AuthHelper.mlbbRemoving = true;
            this.onResult.invoke(Boolean.valueOf(true));
        } else if (((SocialRelationDataCheckResponse) local.getResult()).getHasRemainingData()) {
            // While data remains, a stored removing flag yields status 1 and removing false;
            // otherwise the result is status 0 and removing true.
            if (SyncRemovingState.isMlbbSyncRemoving()) {
                this.onStatus.invoke(1);
                AuthHelper.mlbbRemoving = false;
                this.onResult.invoke(Boolean.valueOf(false));
            } else {
                this.onStatus.invoke(0);
                AuthHelper.mlbbRemoving = true;
                this.onResult.invoke(Boolean.valueOf(true));
            }
        } else {
            // With no remaining data, any pending Mlbb disposable is disposed, and a follow-up
            // coroutine starts only if the stored flag was still set.
            Disposable4 mlbbDisposable = AuthHelper.mlbbDisposable;
            if (mlbbDisposable != null) {
                mlbbDisposable.dispose();
            }
            if (SyncRemovingState.isMlbbSyncRemoving()) {
                CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(this.owner), null, null, new CheckMlbbRemoveCoroutine(this.context, this.owner, null), 3);
            }
            // Unlike the contacts callback, having no remaining data here always means not
            // removing, whatever the channels' state.
            AuthHelper.mlbbRemoving = false;
            this.onResult.invoke(Boolean.valueOf(false));
            Keva.getRepo("mlbb_sync_repo").storeBoolean("mlbb_sync_is_removing", false);
            this.onStatus.invoke(0);
        }
        Object then = Unit.INSTANCE;
        TraceLogger.end("FindCtxSettingManager@b41b.checkMLBBRemoveStatus$1");
        return then;
    }
}
