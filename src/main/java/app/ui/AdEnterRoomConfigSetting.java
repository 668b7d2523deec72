/*
 * BooleanLiveData of AdLiveEnterRoomConfig, built through the implicit no-argument superclass
 * constructor.
 */
package app.ui;

import com.bytedance.android.livesdk.model.AdLiveEnterRoomConfig;

public final class AdEnterRoomConfigSetting extends BooleanLiveData<AdLiveEnterRoomConfig> {
}
