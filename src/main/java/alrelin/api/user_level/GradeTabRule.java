/*
 * Rule for a privilege tab bounded by a minimum and maximum grade. It also holds small and big tab
 * icons, a blast entry, an integer tab number and a background.
 */
package alrelin.api.user_level;

import common.FieldName;

import com.bytedance.android.live.base.model.ImageModel;

public final class GradeTabRule {
    @FieldName("min_grade")
    public int minGrade;
    @FieldName("max_grade")
    public int maxGrade;
    @FieldName("small_tab_icon")
    public ImageModel smallTabIcon;
    @FieldName("big_tab_icon")
    public ImageModel bigTabIcon;
    @FieldName("blast_entry")
    public UserLevelBlastEntry blastEntry;
    @FieldName("tab")
    public int tab;
    @FieldName("background")
    public Background background;
}
