/*
 * Handles main-looper messages that post fan club capsule prompts into a live room's public
 * screen. Codes 9, 10 and 13 each build a CapsuleMessage of type 70 with a description, button
 * text, link schema and scene, then pass it with the room id to the public screen service. Codes
 * 10 and 13 also increment a counter stored as a string preference. The payload is unwrapped from
 * msg.obj, and when it isn't a CapsuleRequest the schema is null and the room id is 0. Every
 * message returns true, including unknown codes, so it counts as handled.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.livesetting.level.FansClubCustomizeCapsuleSetting;
import com.bytedance.android.livesdk.livesetting.level.FansClubSuperFanEmoteCapsuleSetting;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class CapsuleMessageHandler implements Handler.Callback {
    /**
     * The single stateless instance, installed as the callback of MainHandlerHolder3.uiHandler.
     */
    public static final CapsuleMessageHandler INSTANCE = new CapsuleMessageHandler();

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        if (what == 9) {
            // The object is unwrapped through HandlerHook before the type check, and any other
            // type leaves the request null.
            Object messageObj = HandlerHook.getMessageObj(msg.obj);
            CapsuleRequest capsuleRequest;
            if (messageObj instanceof CapsuleRequest) {
                capsuleRequest = (CapsuleRequest) messageObj;
            } else {
                capsuleRequest = null;
            }
            CapsuleMessage capsuleMessage = new CapsuleMessage();
            capsuleMessage.capsuleType = 70;
            FansClubCustomizeCapsuleSetting setting = FansClubCustomizeCapsuleSetting.INSTANCE;
            FansClubCustomizeCapsuleSetting.LiveFansCustomizeCapsuleConfig config = setting.getValue();
            FansClubCustomizeCapsuleSetting.LiveFansCapsuleStarlingKey content;
            Text text;
            // The content key is assigned inside the condition. With no config or no content, the
            // text has no key and an empty default pattern.
            if (config != null && (content = config.content) != null) {
                text = new Text();
                text.key = content.key;
                text.defaultPattern = content.pattern;
            } else {
                text = new Text();
                text.defaultPattern = "";
            }
            capsuleMessage.desc = text;
            // The setting is read again for the button text, and the same empty fallback applies.
            FansClubCustomizeCapsuleSetting.LiveFansCustomizeCapsuleConfig config2 = setting.getValue();
            FansClubCustomizeCapsuleSetting.LiveFansCapsuleStarlingKey buttonKey;
            Text text2;
            if (config2 != null && (buttonKey = config2.buttonText) != null) {
                text2 = new Text();
                text2.key = buttonKey.key;
                text2.defaultPattern = buttonKey.pattern;
            } else {
                text2 = new Text();
                text2.defaultPattern = "";
            }
            capsuleMessage.buttonText = text2;
            capsuleMessage.schema = capsuleRequest != null ? capsuleRequest.schema : null;
            capsuleMessage.scene = "set_up_badge_and_sticker";
            // With no request, the capsule goes to room id 0 with a null schema.
            ServiceLocator26.get(IPublicScreenService.class)
                    .HI(capsuleRequest != null ? capsuleRequest.roomId : 0L,
                            new CapsuleMessagePresenter(capsuleMessage, null, null, R.attr.dph, R.attr.cb5, null, 38));
            return true;
        }
        if (what == 10) {
            Object messageObj = HandlerHook.getMessageObj(msg.obj);
            CapsuleRequest capsuleRequest;
            if (messageObj instanceof CapsuleRequest) {
                capsuleRequest = (CapsuleRequest) messageObj;
            } else {
                capsuleRequest = null;
            }
            CapsuleMessage capsuleMessage = new CapsuleMessage();
            capsuleMessage.capsuleType = 70;
            Text text = new Text();
            // A fixed localization key with an English fallback, used in place of the remote
            // setting that code 9 reads.
            text.key = "ttlive_superFan_viewer_commentNotif_introduceSuperFan_text";
            text.defaultPattern = "Introducing Super Fan! Learn what it is and how to set it ";
            capsuleMessage.desc = text;
            Text text2 = new Text();
            text2.key = "ttlive_superFan_viewer_commentNotif_introduceSuperFan_btn";
            text2.defaultPattern = "Go";
            capsuleMessage.buttonText = text2;
            capsuleMessage.schema = capsuleRequest != null ? capsuleRequest.schema : null;
            capsuleMessage.scene = "superfan_upgrade";
            ServiceLocator26.get(IPublicScreenService.class)
                    .HI(capsuleRequest != null ? capsuleRequest.roomId : 0L,
                            new CapsuleMessagePresenter(capsuleMessage, null, null, R.attr.dph, R.attr.cb5, null, 38));
            // The count is stored as text. For example, "3" becomes "4", while a missing or empty
            // value becomes "1".
            Preference<String> preference = SettingsHolder9.superFanUpgradeCount;
            String stored = preference.get();
            String countText = stored != null ? stored : "";
            int count = 0;
            try {
                if (!StringUtil.isEmpty(countText)) {
                    count = CastIntegerProtector.parseInt(countText);
                }
            } catch (Exception exception) {
                // a stored value that is not a number counts as zero
            }
            // Non-numeric stored text is treated as 0 by the catch, so "abc" is overwritten with
            // "1".
            preference.set(String.valueOf(count + 1));
            return true;
        }
        if (what == 13) {
            Object messageObj = HandlerHook.getMessageObj(msg.obj);
            CapsuleRequest capsuleRequest;
            if (messageObj instanceof CapsuleRequest) {
                capsuleRequest = (CapsuleRequest) messageObj;
            } else {
                capsuleRequest = null;
            }
            // Each box starts with an empty-pattern text and is replaced only when the emote
            // setting supplies that key. Otherwise the capsule shows empty strings.
            ValueBox<Text> descBox = new ValueBox<>();
            Text text = new Text();
            text.defaultPattern = "";
            descBox.element = text;
            ValueBox<Text> buttonBox = new ValueBox<>();
            Text text2 = new Text();
            text2.defaultPattern = "";
            buttonBox.element = text2;
            FansClubSuperFanEmoteCapsuleSetting setting = FansClubSuperFanEmoteCapsuleSetting.INSTANCE;
            // The button text is read first and the content second, each from a separate getValue
            // call. The order has no effect on the result.
            FansClubSuperFanEmoteCapsuleSetting.LiveSuperFansEmoteCapsuleConfig config = setting.getValue();
            if (config != null) {
                FansClubSuperFanEmoteCapsuleSetting.LiveSuperFanEmoteStarlingKey buttonKey = config.buttonText;
                if (buttonKey != null) {
                    Text buttonText = new Text();
                    buttonText.key = buttonKey.key;
                    buttonText.defaultPattern = buttonKey.pattern;
                    buttonBox.element = buttonText;
                }
            }
            FansClubSuperFanEmoteCapsuleSetting.LiveSuperFansEmoteCapsuleConfig config2 = setting.getValue();
            if (config2 != null) {
                FansClubSuperFanEmoteCapsuleSetting.LiveSuperFanEmoteStarlingKey contentKey = config2.content;
                if (contentKey != null) {
                    Text contentText = new Text();
                    contentText.key = contentKey.key;
                    contentText.defaultPattern = contentKey.pattern;
                    descBox.element = contentText;
                }
            }
            CapsuleMessage capsuleMessage = new CapsuleMessage();
            capsuleMessage.capsuleType = 70;
            capsuleMessage.desc = descBox.element;
            capsuleMessage.buttonText = buttonBox.element;
            capsuleMessage.schema = capsuleRequest != null ? capsuleRequest.schema : null;
            capsuleMessage.scene = "super_fan_emotes_upload";
            ServiceLocator26.get(IPublicScreenService.class)
                    .HI(capsuleRequest != null ? capsuleRequest.roomId : 0L,
                            new CapsuleMessagePresenter(capsuleMessage, null, null, R.attr.dph, R.attr.cb5, null, 38));
            // This uses a different counter from code 10, with the same parse, default and
            // increment rules.
            Preference<String> preference = SettingsHolder9.superFanEmotesUploadCount;
            String stored = preference.get();
            String countText = stored != null ? stored : "";
            int count = 0;
            try {
                if (!StringUtil.isEmpty(countText)) {
                    count = CastIntegerProtector.parseInt(countText);
                }
            } catch (Exception exception) {
                // a stored value that is not a number counts as zero
            }
            preference.set(String.valueOf(count + 1));
            return true;
        }
        // Unknown codes also return true, so Handler.handleMessage is not called for them.
        return true;
    }
}
