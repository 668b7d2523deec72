/*
 * Subclasses Gson's TypeToken so that getType yields RequestData, which ConfigJsonCallback uses to
 * serialize.
 */
package app.ui;

import com.bytedance.android.starship.strategy.repository.RequestData;
import com.google.gson.reflect.TypeToken;

public final class RequestDataToken extends TypeToken<RequestData> {
}
