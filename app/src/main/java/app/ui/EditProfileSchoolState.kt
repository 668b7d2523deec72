package app.ui

/**
 * @Description 可以编辑信息选择学校
 *
 */

data class EditProfileSchoolState(
    val currentSchool: String? = null
) : ViewState {}
