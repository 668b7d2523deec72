package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// 定义 Gson 解析 Map<String, Any> 的 TypeToken。
public final class StringObjectMapType extends TypeToken<Map<String, ? extends Object>> {
}
