/*
 * Drives the avatars shown while the countdown runs, with all state kept per user flag in the
 * shared RandomLinkMicAvatarStore. onCountdownTick advances the avatar index on each tick and
 * hides the avatar. On the first tick for a flag it marks that flag speaking, stores the current
 * quick co-host preview images for the own-user flag and prefetches them. bindAvatarToView later
 * reads the stored list to load one avatar into a view.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;

import java.util.List;

public final class RandomLinkMicAvatarManager {
    /**
     * Returns silently when the view or f is null or fewer than five avatars are stored. The index
     * wraps by list size, so adapterPosition 7 with five avatars loads the third one, at index 2.
     */
    public static void bindAvatarToView(MuteIconView muteIconView, int adapterPosition, boolean thisUser, Float f) {
        if (muteIconView == null || f == null) {
            return;
        }
        RandomLinkMicAvatarVariable<List<ImageModel>> randomLinkMicAvatarVariable = RandomLinkMicAvatarStore.avatarModels;
        List<ImageModel> list = randomLinkMicAvatarVariable.getForUser(thisUser);
        // At least five avatars are needed before cycling through them
        if (list == null || list.size() < 5) {
            return;
        }
        List<ImageModel> list1 = randomLinkMicAvatarVariable.getForUser(thisUser);
        if (list1 != null) {
            List<ImageModel> list2 = randomLinkMicAvatarVariable.getForUser(thisUser);
            ImageModel imageModel = (ImageModel) CollectionsKTIterable.getOrNull(adapterPosition % (list2 != null ? list2.size() : 1), list1);
            if (imageModel != null) {
                ImageLoadUtils.loadImage(muteIconView, imageModel);
            }
        }
    }

    public final void onCountdownTick(boolean thisUser) {
        QuickCoHostModel currentModel = LiveInteractServices.getQuickCoHostService().getCurrentModel();
        // Logs the thisUser flag, the preview avatars and this instance before any state changes.
        String name = "RandomLinkMicAvatarManager";
        List previewUserAvatars = currentModel != null ? currentModel.images : null;
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("onStaticCountdownTick, thisUser = ");
        sb.append(thisUser);
        sb.append(", previewUserAvatars = ");
        sb.append(previewUserAvatars);
        sb.append(" object = ");
        sb.append(this);
        LiveLogger.log(name, StringBuilderUtils.build(sb));
        RandomLinkMicAvatarVariable<Boolean> speakingState = RandomLinkMicAvatarStore.speakingState;
        boolean booleanValue = speakingState.getForUser(thisUser).booleanValue();
        // First tick only: the speaking flag stays true afterwards, so later ticks skip storing
        // and prefetching.
        if (!booleanValue) {
            speakingState.setForUser(true, thisUser);
            // For the other user flag, the previously stored list is kept rather than replaced.
            if (thisUser) {
                RandomLinkMicAvatarStore.avatarModels.setForUser(previewUserAvatars, thisUser);
            }
            RandomLinkMicAvatarVariable<List<ImageModel>> avatarModels = RandomLinkMicAvatarStore.avatarModels;
            List<ImageModel> images = avatarModels.getForUser(thisUser);
            if (images != null && images.size() >= 5) {
                List<ImageModel> images2 = avatarModels.getForUser(thisUser);
                if (images2 != null) {
                    // Preload the first URL of every avatar
                    for (ImageModel imageModel : images2) {
                        IHostFrescoHelper iHostFrescoHelper = ServiceManager.getService(IHostFrescoHelper.class);
                        List<String> urls = ImageModelUtils.getUrls(imageModel);
                        String str = "";
                        if (urls != null) {
                            String str2 = (String) CollectionsKTIterable.getOrNull(0, urls);
                            if (str2 != null) {
                                str = str2;
                            }
                        }
                        iHostFrescoHelper.prefetchImage(str);
                    }
                }
            }
        }
        // Runs on every tick, including the first: the index grows by one, for example from 3 to
        // 4, and the avatar is hidden.
        RandomLinkMicAvatarVariable<Integer> randomLinkMicAvatarVariable = RandomLinkMicAvatarStore.avatarIndex;
        int forUser = ((Number) randomLinkMicAvatarVariable.getForUser(thisUser)).intValue();
        randomLinkMicAvatarVariable.setForUser(forUser + 1, thisUser);
        RandomLinkMicAvatarStore.avatarVisible.setForUser(false, thisUser);
    }
}
