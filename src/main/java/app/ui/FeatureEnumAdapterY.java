/*
 * Resolves wire integers to UserLinkRtcEvent2 constants for Wire decoding by delegating to
 * UserLinkRtcEvent2.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class FeatureEnumAdapterY extends EnumAdapter<UserLinkRtcEvent2> {

    public FeatureEnumAdapterY() {
        super(UserLinkRtcEvent2.class);
    }

    @Override
    public UserLinkRtcEvent2 fromValue(int i) {
        return UserLinkRtcEvent2.fromValue(i);
    }
}
