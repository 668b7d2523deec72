package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 公屏缓存
 */
public class PublishScreenCacheMapTypeToken extends TypeToken<Map<String, String>> {
}
