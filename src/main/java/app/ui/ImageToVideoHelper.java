/*
 * Turns a generated image into an image-to-video request. If the message ability reports the bot
 * online, it tags the image source, builds request and analytics params, and sends one
 * text-and-image message using the localized default prompt. Otherwise it shows a bot toast built
 * from the context's common params. The result is true only when a message was sent.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo;
import com.ss.android.ugc.aweme.tako.model.AIBotInfo;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * 图片转视频辅助工具
 */
public final class ImageToVideoHelper {

    /**
     * Returns false for a null image, for a missing or offline message ability, and for a null
     * activity. In the offline case the toast is shown only when activity is non-null.
     */
    public static boolean handleImageToVideo(IMessageAbility messageAbility, ITakoContextAbility contextAbility, BaseImage baseImage, Context context, Activity activity, View view) {
        if (baseImage == null) return false;

        // The source tag is set before the online check, so it stays on the image even when
        // nothing is sent.
        baseImage.setImageSource("tako_generation_image");

        if (messageAbility != null && messageAbility.isBotOnline()) {
            ParamMap<String, String> messageParam = (ParamMap) new ParamMap();
            messageParam.put("is_resend", "0");
            messageParam.put("is_edit", "0");
            messageParam.put("interaction_type", "image_to_video_button");
            messageParam.put("mode", "image_to_video");
            messageParam.put("mode_source", "image_to_video_button");
            messageParam.put("generate_type", "video_generation");

            // mode_source is written to both the request params and this separate mob params map.
            Map mobParams = MapUtils.mutableMapOf(new Pair("mode_source", "image_to_video_button"));
            String defaultText = context.getString(R.string.tnf);

            messageParam.put("message_type", "text_image");
            List<BaseImage> images = Collections.singletonList(baseImage);
            EnterSource enterSource = EnterSource.CUSTOM;
            // commonParams stays null when there is no context ability.
            Map<String, String> commonParams = null;
            if (contextAbility != null) {
                commonParams = contextAbility.getCommonParams();
            }

            PairUtils.pairOf("aigc_type", 2);
            Map<String, Object> inputMeta = new LinkedHashMap<>();
            // inputMeta starts empty and is carried in the extra request info.
            ExtraRequestInfo requestInfo = new ExtraRequestInfo(null, null, null, inputMeta, null, null, false);
            int aigcType = 2;

            MessageAbilityHelper.sendMessage(
                    messageAbility,
                    defaultText,
                    images,
                    null,
                    true,
                    enterSource,
                    6,
                    aigcType,
                    0,
                    null,
                    null,
                    commonParams,
                    messageParam,
                    false,
                    requestInfo,
                    null,
                    mobParams,
                    null,
                    null,
                    480132
            );
            return true;
        }

        BotToast botToast = BotToast.INSTANCE;
        Map<String, String> params;
        // Falls back to an empty map when there is no context ability or it returns no common
        // params.
        if (contextAbility == null || (params = contextAbility.getCommonParams()) == null) {
            params = MapUtils.emptyMap();
        }
        AIBotInfo botInfo = FeedbackManager.getBotInfo(contextAbility);
        // Bot info is looked up before this check, so the lookup also happens when a null activity
        // makes the method return without a toast.
        if (activity == null) return false;
        botToast.showBotToast(activity, view, params, botInfo);
        return false;
    }
}
