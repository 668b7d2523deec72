package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

public final class DataChannelFormFactory {
    public static MatchOptionSettingParams createSettingParams(boolean z, boolean z2, DataChannel dataChannel, Function0 function0) {
        MatchOptionSettingParams params = new MatchOptionSettingParams();
        // z becomes isEnabled and z2 becomes isVisible.
        params.isEnabled = z;
        params.isSelected = false;
        params.isVisible = z2;
        params.dataChannel = dataChannel;
        params.onAction = function0;
        params.isLoading = false;
        return params;
    }
}
