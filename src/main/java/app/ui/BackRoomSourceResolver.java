package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public final class BackRoomSourceResolver {
    /**
     * Uses backRoomSource when set, else joins enterFromMerge and enterMethod with '-', e.g.
     * "feed" and "click" give "feed-click".
     */
    public static final String resolveSource(EnterRoomConfig config) {
        String backRoomSource = config.mRoomsData.backRoomSource;
        return backRoomSource != null
            ? backRoomSource
            : StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append(config.mRoomsData.enterFromMerge)
                    .append('-')
                    .append(config.mRoomsData.enterMethod)
            );
    }
}
