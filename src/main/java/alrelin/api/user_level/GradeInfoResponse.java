/*
 * Response model pairing the user's grade with a list of grade configs. The constructor starts
 * that list empty rather than null.
 */
package alrelin.api.user_level;

import common.FieldName;

import java.util.ArrayList;
import java.util.List;

public final class GradeInfoResponse {

    @FieldName("data")
    public Data data;

    public static final class Data {
        @FieldName("user_grade")
        public UserGrade userGrade;

        @FieldName("grade_config")
        public List<GradeConfig> gradeConfig;

        public Data() {
            this.gradeConfig = new ArrayList();
        }
    }
}
