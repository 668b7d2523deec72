/*
 * Wire enum adapter for FeatureStatus. Decoding a number goes through FeatureStatus.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class FeatureStatusAdapter extends EnumAdapter {
    public FeatureStatusAdapter() {
        super(FeatureStatus.class);
    }

    @Override
    public final WireEnum fromValue(int i) {
        return FeatureStatus.fromValue(i);
    }
}
