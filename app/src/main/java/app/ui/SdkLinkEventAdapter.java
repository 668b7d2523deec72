/*
 * Wire enum adapter for SdkLinkEvent; each decoded integer is turned into a constant by
 * SdkLinkEvent.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class SdkLinkEventAdapter extends EnumAdapter<SdkLinkEvent> {
    public SdkLinkEventAdapter() {
        super(SdkLinkEvent.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final SdkLinkEvent fromValue(int i) {
        return SdkLinkEvent.fromValue(i);
    }
}
