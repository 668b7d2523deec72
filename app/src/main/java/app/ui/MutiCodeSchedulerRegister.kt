/*
 * Carries a tag, a regist flag that defaults to false, and two optional untyped values.
 */
package app.ui

data class MutiCodeSchedulerRegister(
    val tag: String? = null,
    val regist: Boolean = false,
    val mutiScheduletype: Any? = null,
    val extra: Any? = null,
)
