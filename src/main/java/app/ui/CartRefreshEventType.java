package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.model.CartRefreshEvent;

// Gson Type 辅助类，用于反序列化 CartRefreshEvent JSON 字符串。
public final class CartRefreshEventType extends TypeToken<CartRefreshEvent> {
}
