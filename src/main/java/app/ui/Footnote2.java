/*
 * Carries one optional FootnoteInfo in field 1, read and written by FootnoteAdapter2. Each
 * instance is bound to the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Footnote2 extends Message<Footnote2, Footnote2Builder> {
    public static final ProtoAdapter<Footnote2> ADAPTER = new FootnoteAdapter2();
    public FootnoteInfo footnote;

    @Override
    public Footnote2Builder newBuilder() {
        return null;
    }

    public Footnote2() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
