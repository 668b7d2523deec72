/*
 * Holds a single shared n instance, created once when the class loads.
 */
package app.ui;

import com.google.gson.n;

public final class GsonHolder20 {
    public static final n INSTANCE = new n();
}
