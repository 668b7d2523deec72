/*
 * Stores a response body in a LinkMicResponse. invoke takes a TypedInput, which must be a
 * TypedByteArray or the cast fails, and copies its byte array into the response's body field.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResponseBodyReader extends LambdaBase implements Function1 {
    public final LinkMicResponse response;

    public ResponseBodyReader(LinkMicResponse linkMicResponse) {
        super(1);
        this.response = linkMicResponse;
    }

    @Override
    public final Object invoke(Object o) {
        TypedInput it = (TypedInput) o;
        this.response.body = ((TypedByteArray) it).getBytes();
        return Unit.INSTANCE;
    }
}
