/*
 * Score band for one grade: an integer grade with minimum and maximum scores held as longs.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class GradeScoreRule {

    @SerializedName("grade")
    public int grade;
    @SerializedName("grade_min_score")
    public long gradeMinScore;
    @SerializedName("grade_max_score")
    public long gradeMaxScore;
}
