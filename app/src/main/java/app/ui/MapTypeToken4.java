package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson {@link TypeToken} capturing the {@code Map<String, Object>} generic type, used by
 * {@code NimbleCardDataMapper.toMap} when turning a feed copy into a plain map.
 */
public final class MapTypeToken4 extends TypeToken<Map<String, Object>> {}
