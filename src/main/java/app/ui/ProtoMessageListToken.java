/*
 * Gson TypeToken that keeps List<ProtoMessageFetchResult.BaseProtoMessage> at runtime, so Gson can
 * deserialize that list.
 */
package app.ui;

import com.bytedance.android.livesdkapi.message.ProtoMessageFetchResult;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ProtoMessageListToken extends TypeToken<List<ProtoMessageFetchResult.BaseProtoMessage>> {
}
