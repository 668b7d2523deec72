package com.ss.android.ugc.aweme.aigc.asynctask

/**
 * What an AI creation task gives back: its status, and when it failed, the error's code, message
 * and source, with an extra text of the task's.
 */
abstract class AbsTaskOutput(
    open val status: String,
    open val errorCode: Int,
    open val errorMsg: String,
    open val errorSource: String?,
    open val extra: String,
)
