/*
 * Carries the request data for one task as a TaskInput subtype.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

/**
 * Every property except templateType lacks a default, so each must be passed, even as null.
 */
data class GeneralI2VTaskInput(
    val creativeInfo: CreativeInfo?,
    val name: String?,
    val source: Source?,
    val imgUrlList: List<String>?,
    val reqKey: String?,
    // 这个字段，可选
    val reqJson: Pair<String, Any>?,
    // 这个也是可选项
    val effectId: String?,
    val resourceId: String?,
    val triggerType: String?,

    val templateType: Int = 0,
    val templateId: String?,
    val taskType: String?,
    val jobType: String?
) : TaskInput()
