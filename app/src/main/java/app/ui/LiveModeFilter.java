/*
 * Exposes a shared INSTANCE and the set of six allowed live mode names. Membership checks are
 * case-sensitive.
 */
package app.ui;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class LiveModeFilter {

    public static final LiveModeFilter INSTANCE = new LiveModeFilter();

    public static final Set<String> ALLOWED_MODES = ArraysKt.toSet(new String[]{"Interact", "Enhance", "MultiGuest", "Cohost", "ServicePlus", "Test"});

}
