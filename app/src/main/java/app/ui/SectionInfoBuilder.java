package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in SectionInfo2's generic signature. it builds an empty message.
 */
public final class SectionInfoBuilder extends Message.Builder<SectionInfo2, SectionInfoBuilder> {
    @Override
    public SectionInfo2 build() {
        return new SectionInfo2();
    }
}
