/*
 * Lazily builds one process-wide Gson with LJIIL set to false; synchronized makes concurrent first
 * callers get the same instance.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 提供共享的 Gson 实例
 */
public final class JsonSerializer {

    public static Gson gson;

    /**
     * 首次调用时创建实例，之后复用
     */
    public static synchronized Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.LJIIL = false;
            gson = builder.create();
        }
        return gson;
    }
}
