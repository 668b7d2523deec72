/*
 * Holds one shared n instance, created a single time at class load.
 */
package app.ui;

import com.google.gson.n;

public final class GsonHolderAlt {
    public static final n INSTANCE = new n();
}
