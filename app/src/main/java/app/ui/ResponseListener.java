/*
 * Callback for a network call: an error together with its input, or a response made of a value,
 * data, a Wire message and a flag.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;
import com.squareup.wire.Message;

public interface ResponseListener {
    void onError(Exception exception, TypedInput typedInput);

    void onResponse(long value, Object data, Message message, boolean flag);
}
