/*
 * Lazily creates one shared Gson using double-checked locking, and the volatile field publishes
 * the finished instance across threads.
 */
package app.ui;

import com.google.gson.Gson;

public final class GsonProvider3 {
    public static volatile Gson instance;

    public static Gson getInstance() {
        if (instance == null) {
            synchronized (GsonProvider3.class) {
                if (instance == null) {
                    instance = new Gson();
                }
            }
        }
        return instance;
    }
}
