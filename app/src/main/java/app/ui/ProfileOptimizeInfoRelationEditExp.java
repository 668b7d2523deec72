/*
 * enabled is true only when "profile_optimize_info_relation_edit" reads 1, fixed once.
 */
package app.ui;

public final class ProfileOptimizeInfoRelationEditExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "profile_optimize_info_relation_edit", true) == 1;
}
