/*
 * Builder for LinkMicStateBody with one optional field; build() accepts a null ret and attaches
 * the gathered unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ReturnValueBuilder extends Message.Builder<LinkMicStateBody, ReturnValueBuilder> {
    public LinkMicStateModel2 ret;

    @Override
    public LinkMicStateBody build() {
        return new LinkMicStateBody(ret, super.buildUnknownFields());
    }
}
