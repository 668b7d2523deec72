/*
 * Mutable holder that LayoutExtraAdapter.decode fills; build passes the three strings, each null
 * if its tag never appeared, and the collected unknown fields to the LinkMicLayoutExtra2
 * constructor, with no required-field check.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LayoutExtraBuilder extends Message.Builder<LinkMicLayoutExtra2, LayoutExtraBuilder> {
    public String multiGuestLayoutExtra;
    public String cohostLayoutExtra;
    public String multiGuestLayoutNonSeiExtra;

    @Override
    public LinkMicLayoutExtra2 build() {
        return new LinkMicLayoutExtra2(multiGuestLayoutExtra, cohostLayoutExtra, multiGuestLayoutNonSeiExtra, buildUnknownFields());
    }
}
