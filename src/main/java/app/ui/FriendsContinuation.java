/*
 * Supplies Continuation2 bodies run after a task; type selects the body, and target and arg carry
 * its inputs. Type 0 updates the split container of a FriendsTabContainerFragment. Type 1 inspects
 * a social-relation check response, reports through two Function1 callbacks, sets
 * AuthHelper.shouldRetry and returns a Boolean. Type 2 shows a toast when a Boolean task result is
 * true, the kind of value type 1 returns. Type 3 posts share-channel setup to the main handler.
 * Unknown types return null.
 */
package app.ui;

import Y.ARunnableS52S0300000_12;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.friendstab.helper.FriendsEmptyPageSharePackage;
import com.ss.android.ugc.aweme.friendstab.ui.FriendsFeedEmptyPageCell;
import com.ss.android.ugc.aweme.setting.serverpush.api.SocialRelationDataCheckResponse;
import com.ss.android.ugc.aweme.ui.FriendsTabContainerFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public class FriendsContinuation implements Continuation2 {
    // Selects which callback body runs in then().
    public final int type;
    /**
     * The classes of target and arg depend on type. For type 1, target receives a Boolean and arg
     * an Integer state; for type 2 they are a Context and a LifecycleOwner.
     */
    public Object target;
    public Object arg;

    public FriendsContinuation(Object target, Object arg, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    public static final Object refreshSplitContainer(FriendsContinuation friendsContinuation, TaskExecutor9 task) {
        TraceLogger.begin("FriendsTabContainerFragment@e370.refreshSplitContainer$1$1");
        FriendsTabContainerFragment.updateSplitContainer((FriendsTabContainerFragment) friendsContinuation.target, (TabPanel2) friendsContinuation.arg);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FriendsTabContainerFragment@e370.refreshSplitContainer$1$1");
        return unit;
    }

    public static final Object checkFBFriendsRemoveStatus(FriendsContinuation findCtxSettingManager$checkFBFriendsRemoveStatus$1, TaskExecutor9 task) {
        TraceLogger.begin("FindCtxSettingManager@b41b.checkFBFriendsRemoveStatus$1");
        final Object valueOf;
        // Success needs a successful task whose BaseResponse message isn't "error" in any letter
        // case. Anything else sets shouldRetry true, passes TRUE to target and returns FALSE.
        if (MainThreadExecutor3.isSuccess(task) && !StringsKt.equals("error", ((BaseResponse) task.getResult()).message, true)) {
            // With data remaining, the sync-removing state picks the outcome. If it is active, arg
            // gets 1, shouldRetry is cleared and target gets FALSE. If it is inactive, arg gets 0,
            // shouldRetry is set and target gets TRUE. Both branches return FALSE.
            if (((SocialRelationDataCheckResponse) task.getResult()).getHasRemainingData()) {
                if (SyncRemovingState.isActive()) {
                    ((Function1) findCtxSettingManager$checkFBFriendsRemoveStatus$1.arg).invoke(Integer.valueOf(1));
                    AuthHelper.shouldRetry = false;
                    ((Function1) findCtxSettingManager$checkFBFriendsRemoveStatus$1.target).invoke(Boolean.FALSE);
                } else {
                    ((Function1) findCtxSettingManager$checkFBFriendsRemoveStatus$1.arg).invoke(Integer.valueOf(0));
                    AuthHelper.shouldRetry = true;
                    ((Function1) findCtxSettingManager$checkFBFriendsRemoveStatus$1.target).invoke(Boolean.TRUE);
                }
                valueOf = Boolean.FALSE;
            } else {
                // With no data remaining, any pending removeDisposable is disposed, shouldRetry is
                // cleared and target gets FALSE.
                Disposable4 disposable4 = AuthHelper.removeDisposable;
                if (disposable4 != null) {
                    disposable4.dispose();
                }
                AuthHelper.shouldRetry = false;
                ((Function1) findCtxSettingManager$checkFBFriendsRemoveStatus$1.target).invoke(Boolean.FALSE);
                // isActive() is read first and becomes the return value. Only after that is the
                // removing flag stored false in the key-value repo and 0 sent to arg.
                valueOf = SyncRemovingState.isActive();
                Keva.getRepo("facebook_sync_repo").storeBoolean("facebook_sync_is_removing", false);
                ((Function1) findCtxSettingManager$checkFBFriendsRemoveStatus$1.arg).invoke(Integer.valueOf(0));
            }
        } else {
            AuthHelper.shouldRetry = true;
            ((Function1) findCtxSettingManager$checkFBFriendsRemoveStatus$1.target).invoke(Boolean.TRUE);
            valueOf = Boolean.FALSE;
        }
        TraceLogger.end("FindCtxSettingManager@b41b.checkFBFriendsRemoveStatus$1");
        return valueOf;
    }

    public static final Object showRemoveStatusToast(FriendsContinuation findCtxSettingManager$checkFBFriendsRemoveStatus$2, TaskExecutor9 task2) {
        TraceLogger.begin("FindCtxSettingManager@b41b.checkFBFriendsRemoveStatus$2");
        // Only a true result leads to a toast. buildToast may return null, and in that case
        // nothing is shown.
        if ((Boolean) task2.getResult()) {
            Context context = (Context) findCtxSettingManager$checkFBFriendsRemoveStatus$2.target;
            LifecycleOwner owner = (LifecycleOwner) findCtxSettingManager$checkFBFriendsRemoveStatus$2.arg;
            ToastBuilder6 toast = AuthHelper.buildToast(context, owner);
            if (toast != null) {
                toast.setMessage(R.string.ac8);
                toast.show();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FindCtxSettingManager@b41b.checkFBFriendsRemoveStatus$2");
        return unit;
    }

    public static final Object initShareChannel(FriendsContinuation friendsFeedEmptyPageCell$initShareChannel$1, TaskExecutor9 task) {
        TraceLogger.begin("FriendsFeedEmptyPageCell@fd38.initShareChannel$1$2");
        // The post is skipped only when the task is both completed and faulted. A successful or
        // still-running task is handed to the main handler together with the cell and the share
        // package.
        if (!task.isCompleted() || !task.isFaulted()) {
            MainHandlerHolder.post(new ARunnableS52S0300000_12((FriendsFeedEmptyPageCell) friendsFeedEmptyPageCell$initShareChannel$1.target, task, (FriendsEmptyPageSharePackage) friendsFeedEmptyPageCell$initShareChannel$1.arg, 23));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FriendsFeedEmptyPageCell@fd38.initShareChannel$1$2");
        return unit;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        switch (type) {
            case 0:
                return refreshSplitContainer(this, task);
            case 1:
                return checkFBFriendsRemoveStatus(this, task);
            case 2:
                return showRemoveStatusToast(this, task);
            case 3:
                return initShareChannel(this, task);
            default:
                return null;
        }
    }
}
