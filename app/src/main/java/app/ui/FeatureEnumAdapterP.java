/*
 * Resolves wire integers to EncodeType constants for Wire decoding by delegating to
 * EncodeType.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class FeatureEnumAdapterP extends EnumAdapter<EncodeType> {

    public FeatureEnumAdapterP() {
        super(EncodeType.class);
    }

    @Override
    public EncodeType fromValue(int i) {
        return EncodeType.fromValue(i);
    }
}
