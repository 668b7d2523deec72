/*
 * Holds two fixed string lists of entry type names, ENTRY_TYPES and OTHER_ENTRY_TYPES, built once
 * when the class loads.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PromoteEntryTypes {
    public static final List<String> ENTRY_TYPES = CollectionsKt.listOf(new String[]{"Ad4Ad", "before_live", "during_live", "video"});
    public static final List<String> OTHER_ENTRY_TYPES = CollectionsKt.listOf(new String[]{"business_suite", "creator_tools", "internal_ads"});
}
