package alrelin.api.user_level;

import common.FieldName;

public final class GradeScoreRule {

    /**
     * Nothing here keeps gradeMinScore at or below gradeMaxScore.
     */
    @FieldName("grade")
    public int grade;
    @FieldName("grade_min_score")
    public long gradeMinScore;
    @FieldName("grade_max_score")
    public long gradeMaxScore;
}
