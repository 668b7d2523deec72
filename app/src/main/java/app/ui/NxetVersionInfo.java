/*
 * Shared constant pairing a version key with its value string.
 */
package app.ui;

import kotlin.Pair;

public final class NxetVersionInfo {
   public static final Pair<String, String> VERSION = new Pair<>("nxet_version", "1.0");
}
