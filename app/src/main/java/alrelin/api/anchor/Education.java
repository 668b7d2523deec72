/*
 * Wraps the list of courses, empty when course_list is missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Education {
    @SerializedName(value = "course_list")
    public List<CourseInfo> courseList = new ArrayList<>();
}
