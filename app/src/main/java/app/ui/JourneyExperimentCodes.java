/*
 * Exposes one static list of string codes as a shared constant; the class has no other fields or
 * behavior.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class JourneyExperimentCodes {
   public static final List<String> codes = CollectionsKt.listOf(new String[]{"b87967", "b8637", "b5346", "b7909", "b0812", "b6658", "b0285", "b1466", "b2467", "b8846", "b26316", "b42512", "b3005", "b2140", "b1724", "b4101", "b2111", "b4135", "b5106", "b0601", "b8167", "b8752"});
}
