/*
 * Process-wide static holder for a set of shown keys and a loaded flag.
 */
package app.ui;

import java.util.HashSet;

public final class ShownKeysCache {

    public static final HashSet<String> shownKeys = new HashSet<>();

    public static boolean loaded;
}
