/*
 * Wire adapter for LiveSettingType; fromValue forwards the decoded integer to
 * LiveSettingType.fromValue to pick the constant.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LiveSettingTypeAdapter extends EnumAdapter<LiveSettingType> {
    public LiveSettingTypeAdapter() {
        super(LiveSettingType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LiveSettingType fromValue(int i) {
        return LiveSettingType.fromValue(i);
    }
}
