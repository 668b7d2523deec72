package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 引导气泡缓存
 */
public class GuideBubbleCacheMapTypeToken extends TypeToken<Map<String, String>> {
}
