/*
 * Reacts to a bio update for the current user. When the feature is enabled and the update has
 * extra info entries, it records once that mentions were used. A non-empty bio hides the profile
 * bio hint, and the method then posts BooleanEvent(true).
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.profile.model.SignatureExtraInfo;

import java.util.List;

public final class BioMentionUpdateListener implements BioChangeListener {
    @Override
    public final void onBioUpdated(String str, List<SignatureExtraInfo> list) {
        Keva bioHintRepo;
        Keva mentionRepo;
        String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUserId();
        // With no signed-in user id, nothing is stored and no event is posted.
        if (curUserId == null) {
            return;
        }
        if (MentionInBioFeature.isEnabled()) {
            // The flag key is is_mention_in_bio_function_used_ followed by the user id. It is
            // written only while false and when the list is non-empty, so it stays true
            // afterwards.
            if (!(mentionRepo = MentionTooltipFreqControl.repo).getBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("is_mention_in_bio_function_used_").append(curUserId)), false) && (!list.isEmpty())) {
                mentionRepo.storeBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("is_mention_in_bio_function_used_").append(curUserId)), true);
            }
        }
        // If the hint repository is null, the hint flag is left untouched.
        if (StringParser.isNotEmpty(str) && (bioHintRepo = BioHintKevaHolder.repo) != null) {
            bioHintRepo.storeBoolean("profile_v2_show_bio_hint", false);
        }
        EventBus2.post(new BooleanEvent(true));
    }
}
