/*
 * Five unrelated task bodies share one Callable; call() selects one by taskIndex, and each body
 * reads the single target field through a cast. Together they prepare live camera effect resources
 * by copying and unzipping assets, route a login-success red-dot event, load skylight blocks, box
 * a supplied value into Result2, and keep a per-user Keva counter that grows while the friends
 * feed red-dot count is above a threshold and resets otherwise. call() declares the checked
 * exceptions thrown by the skylight body.
 */
package Y;

import app.ui.FriendTabThresholdNoticeNumber;
import app.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;
import app.ResourceUtils4;
import app.ui.ValueSupplier4;
import app.ui.SeriesFeedLoader2;
import app.ui.RedDotSource;
import app.ui.SocialTabSwitches;
import app.ui.FriendsTabLazyHolder;
import app.ui.FriendsTabKevaStore;
import app.ui.LiveTask;
import app.ui.EffectResourceManager;
import app.ui.Logger26;
import app.ui.ServiceLocator31;
import app.ui.AccountUserServiceImpl;
import app.ui.AbTestManager;
import app.Result2;

import android.content.res.AssetManager;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse;
import com.ss.android.ugc.aweme.friendstab.model.SocialFeedRedDotResponse;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight.BaseSeriesSkyLightVM;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;

public class ACallableS409S0100000_19 implements Callable {
    public final int taskIndex;
    public Object target;

    public ACallableS409S0100000_19(Object target, int taskIndex) {
        this.taskIndex = taskIndex;
        this.target = target;
    }

    /**
     * Copies each name in assetFiles and then each name in copyFiles from the host assets into
     * targetDir, then unzips each name in assetFiles; returns Boolean true only if no step threw
     * IOException, and a failure never stops the remaining steps.
     */
    public static final Object call$0(ACallableS409S0100000_19 callable) {
        EffectResourceManager effectResourceManager = (EffectResourceManager) callable.target;
        TraceLogger.begin("LiveCameraResManager@5b6f.loadResources$2L");
        Logger26.info("LiveCameraResManager", "start load resources");
        AssetManager assets = ResourceUtils4.getHostContext().getAssets();
        String[] strArr = EffectResourceManager.assetFiles;
        // Starts true and turns false on the first failure, after which it never turns back.
        boolean z = true;
        for (String str : strArr) {
            try {
                // copyAsset declares no checked exception; this keeps the IOException catch legal
                if (false) {
                    throw (IOException) null;
                }
                // The destination is targetDir joined to the asset name with File.separator, for
                // example targetDir + "/" + name on Android.
                EffectResourceManager.copyAsset(str, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(EffectResourceManager.targetDir).append(File.separator).append(str)), assets);
            } catch (IOException e) {
                // Errors go into extras under one fixed key per kind, so a later failure
                // overwrites an earlier message and only the last copy error and the last unzip
                // error remain; extras must be a HashMap for the cast to succeed.
                Map<String, Object> map = effectResourceManager.extras;
                ((HashMap) map).put("copy_res_file_error", e.toString());
                ViewUtils5.logException(e);
                Logger26.error("LiveCameraResManager", e);
                z = false;
            }
        }
        for (String str : EffectResourceManager.copyFiles) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                EffectResourceManager.copyAsset(str, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(EffectResourceManager.targetDir).append(File.separator).append(str)), assets);
            } catch (IOException e2) {
                Map<String, Object> map = effectResourceManager.extras;
                ((HashMap) map).put("copy_res_file_error", e2.toString());
                ViewUtils5.logException(e2);
                Logger26.error("LiveCameraResManager", e2);
                z = false;
            }
        }
        // Unzipping starts only after both copy loops finish, and it runs for every asset name
        // even if that name's copy failed.
        for (String str : EffectResourceManager.assetFiles) {
            try {
                EffectResourceManager.unzipAsset(str);
            } catch (IOException e3) {
                Map<String, Object> map = effectResourceManager.extras;
                ((HashMap) map).put("unzip_res_file_error", e3.toString());
                ViewUtils5.logException(e3);
                Logger26.error("LiveCameraResManager", e3);
                z = false;
            }
        }
        Logger26.info("LiveCameraResManager", "finish load resources");
        Boolean result = z;
        TraceLogger.end("LiveCameraResManager@5b6f.loadResources$2L");
        return result;
    }

    /**
     * When the friends tab is enabled, the login-success source is dispatched through
     * AbTestManager; otherwise the LiveTask in target runs its cold-start task with false and the
     * same source. Returns Unit.
     */
    public static final Object call$1(ACallableS409S0100000_19 callable) {
        TraceLogger.begin("FriendsTabDelegateServiceImpl@af9f.initialize$observerGetter$1$1$1");
        if (FriendsTabLazyHolder.isFriendsTabEnabled()) {
            AbTestManager.instance.dispatch(RedDotSource.LOGIN_SUCCESS);
        } else {
            ((LiveTask) callable.target).runColdStartTaskV2(false, RedDotSource.LOGIN_SUCCESS);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FriendsTabDelegateServiceImpl@af9f.initialize$observerGetter$1$1$1");
        return unit;
    }

    public static final Object call$2(ACallableS409S0100000_19 callable) throws InterruptedException, ExecutionException {
        TraceLogger.begin("BaseSeriesSkyLightVM@3e10.handleRefreshWhenSkylight$1");
        ((BaseSeriesSkyLightVM) callable.target).getPageState();
        // A null result from loadSkylight(false) is replaced by new SkylightBlocks(null), so this
        // body never returns null.
        SkylightBlocks loadSkylight = SeriesFeedLoader2.loadSkylight(false);
        SkylightBlocks blocks = loadSkylight == null ? new SkylightBlocks(null) : loadSkylight;
        TraceLogger.end("BaseSeriesSkyLightVM@3e10.handleRefreshWhenSkylight$1");
        return blocks;
    }

    public static final Object call$3(ACallableS409S0100000_19 callable) {
        TraceLogger.begin("DramaTopTabMainViewModel@c9d0.loadData$2");
        // Calls get() once on the ValueSupplier4 in target and boxes the value with
        // Result2.box_impl.
        Result2 result = Result2.box_impl(((ValueSupplier4) callable.target).get());
        TraceLogger.end("DramaTopTabMainViewModel@c9d0.loadData$2");
        return result;
    }

    /**
     * Turns SocialTabSwitches.enabled off on every run, then updates the current user's counter in
     * FriendsTabKevaStore.kevaRepo.
     */
    public static final Object call$4(ACallableS409S0100000_19 callable) {
        TraceLogger.begin("FriendsTabRedDotDowngradeManager@4573.tryRecordNotEnterFriendsNum$1");
        SocialTabSwitches.enabled = false;
        int threshold = FriendTabThresholdNoticeNumber.friendTabThresholdNoticeNumber;
        SocialFeedRedDotResponse friendsFeedResponse;
        // The counter increments only when the threshold is positive, the friends feed response
        // exists, and its red-dot count is strictly above the threshold. For example, threshold 5,
        // count 7 and a stored value of 2 gives 3, while a count of 5 or a threshold of 0 resets
        // the counter to 0.
        if (threshold > 0 && (friendsFeedResponse = ((NewContentResponse) callable.target).getFriendsFeedResponse()) != null
                && friendsFeedResponse.getRedDotCount() > threshold) {
            String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getAccountService()).getCurUserId();
            Keva keva = FriendsTabKevaStore.kevaRepo;
            // The key is the current user id, so each account keeps its own counter, and a missing
            // stored value counts as 0.
            keva.storeInt(curUserId, keva.getInt(curUserId, 0) + 1);
        } else {
            FriendsTabKevaStore.kevaRepo.storeInt(((AccountUserServiceImpl) ServiceLocator31.getAccountService()).getCurUserId(), 0);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FriendsTabRedDotDowngradeManager@4573.tryRecordNotEnterFriendsNum$1");
        return unit;
    }

    // Runs the task body selected by taskIndex.
    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Indices outside 0 to 4 return null.
        switch (this.taskIndex) {
            case 0:
                return call$0(this);
            case 1:
                return call$1(this);
            case 2:
                return call$2(this);
            case 3:
                return call$3(this);
            case 4:
                return call$4(this);
            default:
                return null;
        }
    }
}
