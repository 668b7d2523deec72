/*
 * Resolves wire integers to LinkMicLayoutDriveStep constants for Wire decoding by delegating to
 * LinkMicLayoutDriveStep.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class FeatureEnumAdapterH extends EnumAdapter<LinkMicLayoutDriveStep> {

    public FeatureEnumAdapterH() {
        super(LinkMicLayoutDriveStep.class);
    }

    @Override
    public LinkMicLayoutDriveStep fromValue(int i) {
        return LinkMicLayoutDriveStep.fromValue(i);
    }
}
