/*
 * Contract for turning a command MessageBody into a RefundErrorInfo result.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;

import org.json.JSONException;

public interface CommandProcessor {
    RefundErrorInfo process(MessageBody messageBody) throws JSONException;
}
