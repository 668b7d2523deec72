/*
 * Supplies a mutable map whose single entry sets anchor_outreach_type to the string "0".
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Returns default anchor outreach parameters.
 */
public final class AnchorOutreachParams {

    public static Map getAnchorOutreachParams() {
        return MapUtilsKt.mutableMapOf(
                new Pair<>("anchor_outreach_type", "0")
        );
    }
}
