/*
 * Wire message with a single field, a TemplateText2 at protobuf tag 1, which PromotionAdapter
 * decodes with TemplateText2.ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Promotion2 extends Message<Promotion2, PromotionBuilder> {
    public static final ProtoAdapter<Promotion2> ADAPTER = new PromotionAdapter();
    public TemplateText2 promotion_text;

    public PromotionBuilder typedBuilder() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        typedBuilder();
        return null;
    }

    public Promotion2() {
        // The unknown-field bytes are always empty for instances made here.
        super(ADAPTER, ByteString.EMPTY);
    }
}
