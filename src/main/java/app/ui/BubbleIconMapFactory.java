/*
 * Supplier that, each time it is invoked, builds a map from inbox bubble type keys to raw icon
 * resource ids.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class BubbleIconMapFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // Types 99 and 30004 share the paper plane icon, so both values that
        // BubbleTypesInitializer can produce for type 99 find an icon. The icon for type 260 is
        // chosen from the live flag on every invoke: the wave icon when the flag is true, the TV
        // icon otherwise.
        return MapUtils.mapOfPairs(
                new Pair<>(EntranceKeys.KEY_3, Integer.valueOf(R.raw.icon_heart_fill)),
                new Pair<>(EntranceKeys.KEY_44, Integer.valueOf(R.raw.icon_bubble_ellipsis_right_fill)),
                new Pair<>(EntranceKeys.KEY_26, Integer.valueOf(R.raw.icon_at_fill)),
                new Pair<>(Integer.valueOf(84), Integer.valueOf(R.raw.icon_camera_plus_fill)),
                new Pair<>(Integer.valueOf(7), Integer.valueOf(R.raw.icon_person_fill)),
                new Pair<>(Integer.valueOf(99), Integer.valueOf(R.raw.icon_paperplane_fill)),
                new Pair<>(Integer.valueOf(30004), Integer.valueOf(R.raw.icon_paperplane_fill)),
                new Pair<>(Integer.valueOf(228), Integer.valueOf(R.raw.icon_repost_fill)),
                new Pair<>(Integer.valueOf(260), Integer.valueOf(((Boolean) LiveBubbleIconConfig.liveWaveFlag.getValue()).booleanValue() ? R.raw.icon_live_wave_fill : R.raw.icon_live_tv_fill)));
    }

    public BubbleIconMapFactory() {
        super(0);
    }
}
