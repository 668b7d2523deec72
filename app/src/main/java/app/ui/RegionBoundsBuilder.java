package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of RegionBounds; it declares no fields, so build() makes an empty RegionBounds.
 */
public final class RegionBoundsBuilder extends Message.Builder<RegionBounds, RegionBoundsBuilder> {
    @Override
    public RegionBounds build() {
        return new RegionBounds();
    }
}
