package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 胶囊缓存
 */
public class CapsuleCacheMapTypeToken extends TypeToken<Map<String, String>> {
}
