/*
 * Holds one helper instance, created once when the class is first loaded.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.p;

public final class GsonHolder4 {
    public static final p jsonHelper;

    static {
        new Gson();
        jsonHelper = new p();
    }
}
