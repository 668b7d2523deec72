package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 *  Gson 反序列化 Map<String, String> 类型的 TypeToken
 */
public class StringMapTypeToken6 extends TypeToken<Map<String, String>> {
}
