/*
 * Resolves wire integers to LinkMicDslSource constants for Wire decoding by delegating to
 * LinkMicDslSource.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class FeatureEnumAdapterF extends EnumAdapter<LinkMicDslSource> {

    public FeatureEnumAdapterF() {
        super(LinkMicDslSource.class);
    }

    @Override
    public LinkMicDslSource fromValue(int i) {
        return LinkMicDslSource.fromValue(i);
    }
}
