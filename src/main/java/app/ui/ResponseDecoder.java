/*
 * Turns raw response bytes into a WireResponse. The codec's adapter decodes them into a protobuf
 * message, and the result is tagged with the request's current info and id. A decode failure does
 * not stop the work; it produces a response wrapping a null message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ResponseDecoder implements Transformer2 {
    public final ObservableRequest request;
    public final ProtoCodec2 codec;

    public ResponseDecoder(ProtoCodec2 protoCodec2, ObservableRequest observableRequest) {
        this.codec = protoCodec2;
        this.request = observableRequest;
    }

    @Override
    public final Object apply(Object obj) {
        ProtoCodec2 protoCodec2 = this.codec;
        ObservableRequest observableRequest = this.request;
        // The cast is outside the try, so input that is not a byte array throws ClassCastException
        // out of apply.
        byte[] bytes = (byte[]) obj;
        protoCodec2.getClass();
        WireResponse response;
        try {
            System.currentTimeMillis();
            ProtoDecoder protoDecoder = protoCodec2.decoder;
            protoDecoder.getClass();
            Message message = null;
            try {
                message = (Message) protoDecoder.adapter.decode(bytes);
            } catch (Throwable ignored) {
            }
            response = new WireResponse<>(message);
        } catch (Throwable e) {
            // Reached when the codec has no decoder or building the response throws. Decode errors
            // were already swallowed above.
            return null;
        }
        try {
            // Info and id are read at decode time, so values set on the request later are not
            // seen.
            response.requestInfo = observableRequest.getRequestInfo();
            response.requestId = observableRequest.requestId;
            System.currentTimeMillis();
        } catch (Throwable ignored) {
        }
        return response;
    }
}
