/*
 * Groups streak event status strings into four fixed lists, for ending, recovering, starting and
 * upgrading, each built with Kotlin's listOf. No string appears in more than one list.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class StreakEventTypes {
    /**
     * This list also holds the restore statuses, such as streak_restore and streak_restore_pet, so
     * a restore falls in the end group and not the recover group.
     */
    public static final List<String> endStatuses = CollectionsKt.listOf("streak_end", "streak_end_no_restore", "streak_group_end_no_restore", "streak_end_pet", "streak_end_no_restore_with_pet", "streak_end_with_restore_with_pet", "streak_restore", "streak_end_with_restore", "streak_group_end_with_restore", "streak_restore_pet");
    public static final List<String> recoverStatuses = CollectionsKt.listOf("streak_recover", "streak_new_recover_no_pet", "streak_new_recover_few_restore_left", "streak_group_recover", "streak_recover_pet", "streak_new_recover_with_pet", "streak_new_recover_with_pet_few_restore_left");
    public static final List<String> startStatuses = CollectionsKt.listOf("streak_start", "streak_group_unlock", "streak_milestone_unlock", "streak_start_egg_hatched");
    public static final List<String> upgradeStatuses = CollectionsKt.listOf("streak_milestone_upgrade", "streak_group_upgrade");
}
