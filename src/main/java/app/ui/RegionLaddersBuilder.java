/*
 * Builder type for RegionLadders; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RegionLaddersBuilder extends Message.Builder<RegionLadders, RegionLaddersBuilder> {
}
