/*
 * Captures the generic type Map<String, Aweme> so Gson can deserialize it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public class AwemeMapTypeTokenA extends TypeToken<Map<String, Aweme>> {}
