/*
 * Static helpers that share no state except the GiftGainConfig.roleConfig read by getGain: a
 * camera mode check on the capture engine, two launchers that post a Runnable to
 * CoroutineDispatchers.mainDispatcher in the app scope, error code and message extraction,
 * decibel-to-linear gain, an asset metadata copy, a file touch and a timestamp recorder.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.gift.model.GiftConfigInfo;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.io.File;

public final class LiveUtils {
    public static final int NONE = 0;

    public static boolean isLiveRunning() {
        // Each link from the data channel down to the camera size may be null; any null, or a mode
        // other than 2 or 3, gives false.
        CaptureEngine engine = (CaptureEngine) DataChannelGlobal.INSTANCE.get(LiveCoreServiceKey.class);
        if (engine != null) {
            LiveStreamBase liveCore = engine.getLiveCore();
            if (liveCore != null) {
                CameraSize size = ((LiveCoreImpl) liveCore).getCameraSize();
                if (size != null) {
                    Integer mode = size.getMode();
                    if (mode != null && (mode.intValue() == 2 || mode.intValue() == 3)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns at once without waiting; the task runs later, wrapped in AsyncCpuTaskCoroutine.
     */
    public static void runAsyncTask(Runnable task) {
        CoroutineBuilders.launch(
            EmptyCoroutineScope.appScope,
            CoroutineDispatchers.mainDispatcher,
            null,
            new AsyncCpuTaskCoroutine(task, null),
            2
        );
    }

    /**
     * Null for anything that is not a GiftRenderException2, a null throwable included.
     */
    public static Integer getErrorCode(Throwable error) {
        if (error instanceof GiftRenderException2) {
            return ((GiftRenderException2) error).getError().code;
        }
        return null;
    }

    /**
     * Tries in order the render error's own message if it has text, then the localized message,
     * the plain message and the class's simple name, and falls back to an empty string for null
     * input.
     */
    public static String getErrorMessage(Throwable error) {
        if (error instanceof GiftRenderException2) {
            String result = ((GiftRenderException2) error).getError().message;
            if (LiveUtilsKt.hasText(result)) {
                return result;
            }
        }

        if (error != null) {
            String message = error.getLocalizedMessage();
            if (message != null) {
                return message;
            }

            message = error.getMessage();
            if (message != null) {
                return message;
            }

            message = error.getClass().getSimpleName();
            if (message != null) {
                return message;
            }
        }

        return "";
    }

    // Converts the configured decibel gain into a linear volume factor.
    public static float getGain(GiftMessage message) {
        // The current user as sender uses the gifter gain and anyone else the viewer gain; a null
        // message falls to the viewer branch.
        if (message != null && message.fromUser.getId() == UserService.getInstance().user().getCurrentUserId()) {
            GiftConfigInfo.RoleConfig roleConfig = GiftGainConfig.roleConfig;
            int gain = GiftGainConfig.parseGain(roleConfig != null ? roleConfig.gifter : null);
            // Missing, unparsable or zero gain yields unity; otherwise the factor is 10^(gain/20),
            // so a gain of 6 gives about 1.995 and -6 about 0.501.
            if (gain == -1 || gain == 0) {
                return 1.0F;
            }
            return (float) Math.pow(10.0, (double) gain / 20.0);
        }

        GiftConfigInfo.RoleConfig roleConfig = GiftGainConfig.roleConfig;
        int gain = GiftGainConfig.parseGain(roleConfig != null ? roleConfig.viewer : null);
        if (gain == -1 || gain == 0) {
            return 1.0F;
        }
        return (float) Math.pow(10.0, (double) gain / 20.0);
    }

    public static final boolean isNotSuccess(GiftSendParams params) {
        // True for null params or any status other than 1000.
        return !(params != null && params.status == 1000);
    }

    /**
     * Same launch as runAsyncTask, but RunWithCoroutine wraps the task.
     */
    public static void runAsyncTaskSafe(Runnable task) {
        CoroutineBuilders.launch(
            EmptyCoroutineScope.appScope,
            CoroutineDispatchers.mainDispatcher,
            null,
            new RunWithCoroutine(task, null),
            2
        );
    }

    /**
     * Copies 15 asset properties field by field into a new ResourceMeta; a null model throws, and
     * referenced objects such as lists are shared, not cloned.
     */
    public static ResourceMeta toAssetInfo(AssetsModel model) {
        ResourceMeta meta = new ResourceMeta(null);
        meta.name = model.name;
        meta.describe = model.describe;
        meta.md5 = model.md5;
        meta.resourceType = model.resourceType;
        meta.resourceUri = model.resourceUri;
        meta.downloadType = model.downloadType;
        meta.lokiExtraContent = model.lokiExtraContent;
        meta.videoResourceList = model.videoResourceList;
        meta.faceRecognitionArchiveMeta = model.faceRecognitionArchiveMeta;
        meta.lynxUrlSettingsKey = model.lynxUrlSettingsKey;
        meta.downgradeResourceType = model.downgradeResourceType;
        meta.lynxResource = model.lynxResource;
        meta.assetExtra = model.assetExtra;
        meta.stickerAssetVariant = model.stickerAssetVariant;
        meta.stickerAssetVariantReason = model.stickerAssetVariantReason;
        return meta;
    }

    /**
     * Sets an existing file's modification time to now; null, empty or missing paths are ignored,
     * and a failed update is not reported.
     */
    public static void touchFile(String path) {
        if (path != null && path.length() != 0) {
            File file = new LocalFile(path);
            if (!file.exists()) {
                return;
            }
            file.setLastModified(System.currentTimeMillis());
        }
    }

    public static void recordTimestamp(GiftEffectInfo2 info, String key) {
        if (info == null) {
            return;
        }
        // A null info is a no-op; a false monotonic flag stores TimeUtils5.nanoTime(), a true one
        // stores System.currentTimeMillis().
        if (!info.monotonic) {
            info.timestamps.put(key, TimeUtils5.nanoTime());
            return;
        }
        info.timestamps.put(key, System.currentTimeMillis());
    }
}
