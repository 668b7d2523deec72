package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in RegionBounds' generic signature. It declares no fields.
 */
public final class RegionBoundsBuilder extends Message.Builder<RegionBounds, RegionBoundsBuilder> {
}
