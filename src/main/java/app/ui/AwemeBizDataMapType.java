/*
 * Gson TypeToken subclass that keeps the full generic type ConcurrentHashMap<String, AwemeBizData>
 * available at runtime for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AwemeBizData;

import java.util.concurrent.ConcurrentHashMap;

public class AwemeBizDataMapType extends TypeToken<ConcurrentHashMap<String, AwemeBizData>> {
}
