/*
 * Resolves wire integers to LinkMicErrorCode constants for Wire decoding by delegating to
 * LinkMicErrorCode.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class FeatureEnumAdapterU extends EnumAdapter<LinkMicErrorCode> {

    public FeatureEnumAdapterU() {
        super(LinkMicErrorCode.class);
    }

    @Override
    public LinkMicErrorCode fromValue(int i) {
        return LinkMicErrorCode.fromValue(i);
    }
}
