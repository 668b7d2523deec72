/*
 * Reads suggested stream definitions from the global data channel, with every method gated by the
 * strategy center setting. getSuggestedDefinition combines the manual suggestion, the auto
 * suggestion and the game service's create info into one value. The two has-methods check whether
 * a stored suggestion has text alongside an auto suggestion or a manual one. With the setting off,
 * every method returns an empty string or false.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGameService;
import com.bytedance.android.livesdk.dataChannel.SuggestedDefinitionByAutoSpeedDetection;
import com.bytedance.android.livesdk.dataChannel.SuggestedDefinitionByManuallySpeedDetection;
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHVideoQualityStrategyManagerGameSettings;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

import webcast.api.game.CreateInfoResponse;

public final class GamePreparationDefinitionUtils {
    // Prefers the manual speed test suggestion; the auto one is used only when the game has no screenshot record.
    public static final String getSuggestedDefinition() {
        if (!isStrategyCenterEnabled()) {
            return "";
        }
        String manualDefinition = (String) DataChannelGlobal.INSTANCE.get(SuggestedDefinitionByManuallySpeedDetection.class);
        // Null channel values are turned into empty strings so the hasText checks below treat
        // absent and empty values the same way.
        if (manualDefinition == null) {
            manualDefinition = "";
        }
        String autoDefinition = (String) DataChannelGlobal.INSTANCE.get(SuggestedDefinitionByAutoSpeedDetection.class);
        if (autoDefinition == null) {
            autoDefinition = "";
        }
        CreateInfoResponse.ResponseData responseData = null;
        IGameService iGameService = (IGameService) ServiceManager2.getService(IGameService.class);
        // Without the game service the response stays null, which counts as having no screenshot
        // record, so the auto suggestion is still allowed.
        if (iGameService != null) {
            responseData = iGameService.getCreateInfoData();
        }
        String autoSuggestion = "";
        if (!(responseData != null ? responseData.haveScreenshotRecord : false) && LiveUtilsKt.hasText(autoDefinition)) {
            autoSuggestion = autoDefinition;
        }
        // For example, with manual blank, auto A and no record the result is A; with manual B the
        // result is B whatever auto holds.
        String result = !LiveUtilsKt.hasText(manualDefinition) ? autoSuggestion : manualDefinition;
        Map<String, Object> map = GlobalParamStore.params;
        return result;
    }

    public static final boolean isStrategyCenterEnabled() {
        return TTLHVideoQualityStrategyManagerGameSettings.INSTANCE.enabledStrategyCenter();
    }

    public static final boolean hasAutoSuggestionOnly() {
        if (!isStrategyCenterEnabled()) {
            return false;
        }
        // This needs text in both the stored suggestion and the auto one; it does not look at the
        // manual value, so this method and hasManualSuggestionOnly can both return true at once.
        if (isStrategyCenterEnabled() && LiveUtilsKt.hasText((CharSequence) DataChannelGlobal.INSTANCE.get(SuggestedDefinitionStore.class)) && LiveUtilsKt.hasText((CharSequence) DataChannelGlobal.INSTANCE.get(SuggestedDefinitionByAutoSpeedDetection.class))) {
            return true;
        }
        return false;
    }

    public static final boolean hasManualSuggestionOnly() {
        if (!isStrategyCenterEnabled()) {
            return false;
        }
        // This needs text in both the stored suggestion and the manual one; it does not look at
        // the auto value.
        if (isStrategyCenterEnabled() && LiveUtilsKt.hasText((CharSequence) DataChannelGlobal.INSTANCE.get(SuggestedDefinitionStore.class)) && LiveUtilsKt.hasText((CharSequence) DataChannelGlobal.INSTANCE.get(SuggestedDefinitionByManuallySpeedDetection.class))) {
            return true;
        }
        return false;
    }
}
