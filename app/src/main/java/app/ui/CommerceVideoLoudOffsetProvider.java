/*
 * Reads "commerce_video_loud_offset" from the SettingsManager singleton, passing 0 with the key,
 * rather than through SettingsManager2 like the other providers here.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommerceVideoLoudOffsetProvider extends Lambda<Integer> implements Function0<Integer> {
    public CommerceVideoLoudOffsetProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return SettingsManager.getInstance().getIntValue("commerce_video_loud_offset", 0);
    }
}
