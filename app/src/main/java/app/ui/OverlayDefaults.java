/*
 * Shared constant Kotlin Pair made of the string "-1" and an empty string.
 */
package app.ui;

import kotlin.Pair;

public final class OverlayDefaults {
    public static final Pair<String, String> DEFAULT_PAIR = new Pair<>("-1", "");
}
