/*
 * Contract for building a library context from an id, a URL and a flag, and for exposing
 * parameters.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.Map;

public interface SparkContextProvider {
    SparkContext createContext(String id, String url, boolean enabled);

    Map<String, Object> getParams();
}
