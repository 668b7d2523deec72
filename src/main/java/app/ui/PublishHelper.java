/*
 * Edit-page helpers: one decides whether the music feature may be used for a publish edit model,
 * and one shows an error toast chosen by a numeric error code.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PublishHelper {
    public static final PublishHelper INSTANCE = new PublishHelper();

    /**
     * Returns false when the user is not logged in, or when any of these hold: isMvOrCutSame,
     * duet, stitch params, time effect, more than one preview video, auto-cut mode, or commerce
     * music limited. It also returns false when the segment reached from the main track's last
     * slot already has a resource node with a non-empty path.
     */
    public static boolean canUseMusicFeature(VideoPublishEditModel model, NLEModel editorSdk) {
        String resourcePath;
        if (!ServiceLocator30.getInstance().getAccountService().isLogin()) {
            return false;
        }
        if (PublishEditHelper2.isMvOrCutSame(model) || model.isDuet() || model.getStitchParams() != null || model.getTimeEffect() != null || model.getPreviewInfo().getVideoList().size() > 1 || model.isCurrentAutoCutMode() || ServiceManager.get().getService(ICommerceToolsMusicService.class).isCommerceMusicLimited()) {
            return false;
        }
        NLETrack mainTrack = editorSdk.getMainTrack();
        NLETrackSlot lastTrackSloat = mainTrack == null ? null : ListUtils17.lastOrNull(mainTrack.LJIILLIIL());
        // A missing track, slot, segment or resource node, or a null or empty path, does not block
        // the feature.
        if (!(lastTrackSloat == null || (lastTrackSloat = lastTrackSloat.LJJIFFI()) == null)) {
            NLESegment segment = lastTrackSloat.LJIJJLI();
            if (segment != null) {
                NLEResourceNode slotAudioRes = segment.LIZIZ();
                if (!(slotAudioRes == null || (resourcePath = slotAudioRes.LIZJ()) == null || resourcePath.length() <= 0)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void showErrorToast(Context context, Integer num) {
        // Codes 50000, 60000 and 70000 each select their own string; null or any other code
        // selects the fallback yn9.
        int i = (num != null && num.intValue() == 50000) ? R.string.ync : (num != null && num.intValue() == 60000) ? R.string.ynd : (num != null && num.intValue() == 70000) ? R.string.yn6 : R.string.yn9;
        Activity findActivity = TuxDialogHelper.findActivity(context);
        // No toast is shown when no Activity can be found from the context.
        if (findActivity != null) {
            CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
            creativeToastBuilder.message(context.getResources().getString(i));
            ToastHelper7.show(findActivity, 3066, creativeToastBuilder);
        }
    }
}
