/*
 * Builds the intent that opens the edit screen from an EditConfig. It can add a default creative
 * model, then always adds creative info carrying an id. It copies a fixed set of fields
 * unconditionally and adds each optional extra only when its getter returns non-null. Last, it
 * forwards two string extras from the intent of the activity behind the given context, when one
 * can be found.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.creative.model.AnchorTransData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel;
import com.ss.android.ugc.aweme.services.external.ui.EditConfig;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

import java.io.Serializable;
import java.util.List;

public final class EditConfigIntentFactory {
    public static Intent createEditIntent(EditConfig editConfig, boolean z, Context context) {
        Context sourceContext = context;
        Intent intent = new Intent();
        // Only a true flag seeds the intent with a default creative model; false leaves that extra
        // out.
        if (z) {
            CreativeModelUtils.putCreativeModel(intent, CreativeModelUtils.createDefaultCreativeModel());
        }
        String creationId = editConfig.getCreationId();
        // A missing creation id is replaced by a freshly generated id, so the intent always
        // carries creative info with some id.
        CreativeInfoIntents.putCreativeInfo(intent,
                new CreativeInfo(creationId != null ? creationId : CreativeIds.generateUuid(), 0, null));
        // These eight extras are written whatever the getters return, including null, unlike the
        // guarded extras below.
        intent.putExtra("shoot_way", editConfig.getShootway());
        intent.putExtra("share_id", editConfig.getShareID());
        intent.putExtra("channel", editConfig.getChannel());
        intent.putExtra("hashtag", editConfig.getHashtag());
        intent.putExtra("share_model", editConfig.getShareModel());
        intent.putExtra("music_id", editConfig.getMusicId());
        intent.putExtra("music_start_time", editConfig.getMusicStartTime());
        intent.putExtra("publish_settings_op", editConfig.getPublishSettings());
        AVChallenge challenge = editConfig.getChallenge();
        if (challenge != null) {
            intent.putExtra("av_challenge", (Serializable) challenge);
        }
        String musicOrigin = editConfig.getMusicOrigin();
        if (musicOrigin != null) {
            intent.putExtra("music_origin", musicOrigin);
        }
        Integer launchFlag = editConfig.getLaunchFlag();
        if (launchFlag != null) {
            // The launch flag is OR-ed into the intent's existing flags through addFlags; it does
            // not replace them.
            intent.addFlags(launchFlag.intValue());
        }
        List<AnchorTransData> anchors = editConfig.getAnchors();
        if (anchors != null) {
            // A non-Serializable anchor list still writes the key, with a null value.
            intent.putExtra("auto_selected_anchors", anchors instanceof Serializable ? (Serializable) anchors : null);
        }
        List<AVChallenge> challenges = editConfig.getChallenges();
        if (challenges != null) {
            intent.putExtra("av_challenge_list", (Serializable) challenges);
        }
        CreativeInitialModel initialModel = editConfig.getInitialModel();
        if (initialModel != null) {
            Serializable serializable = initialModel;
            intent.putExtra("creative_initial_model", serializable);
        }
        // Only the presence of the story parameters is forwarded, as boolean markers; the
        // parameter objects themselves are not put into the intent.
        if (editConfig.getStoryStreakParam() != null) {
            intent.putExtra("is_story_streaks", true);
        }
        if (editConfig.getStorySocialEventStickerParam() != null) {
            intent.putExtra("is_story_event_sticker", true);
        }
        Boolean startSaaWithSingleTop = editConfig.getStartSaaWithSingleTop();
        if (startSaaWithSingleTop != null) {
            intent.putExtra("start_saa_with_single_top", startSaaWithSingleTop.booleanValue());
        }
        Boolean startSaaFromLive = editConfig.getStartSaaFromLive();
        if (startSaaFromLive != null) {
            intent.putExtra("start_saa_from_live", startSaaFromLive.booleanValue());
        }
        String liveShootPage = editConfig.getLiveShootPage();
        if (liveShootPage != null) {
            intent.putExtra("live_shoot_page", liveShootPage);
        }
        String str = null;
        // When the context leads to an activity, that activity's own launch intent supplies
        // enter_dm. Any exception while reading it is swallowed and the extra is then left out.
        if (sourceContext != null) {
            Activity findActivity = TuxDialogHelper.findActivity(context);
            if (findActivity != null) {
                Intent intent2 = findActivity.getIntent();
                if (intent2 != null) {
                    try {
                        str = intent2.getStringExtra("enter_dm");
                    } catch (Exception unused) {
                    }
                    if (str != null) {
                        intent.putExtra("enter_dm", str);
                    }
                }
            }
        }
        String str2 = null;
        // The same activity lookup runs again for launch_method, with the same rules: no context,
        // no activity or no value means no extra.
        if (sourceContext != null) {
            Activity findActivity2 = TuxDialogHelper.findActivity(context);
            if (findActivity2 != null) {
                Intent intent3 = findActivity2.getIntent();
                if (intent3 != null) {
                    try {
                        str2 = intent3.getStringExtra("launch_method");
                    } catch (Exception unused2) {
                    }
                    if (str2 != null) {
                        intent.putExtra("launch_method", str2);
                    }
                }
            }
        }
        return intent;
    }
}
