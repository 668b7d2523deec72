/*
 * Holds an optional editor and a crash-restore flag as task input.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor

/**
 * Both fields have defaults, so it can be built with no arguments.
 */
data class RestoreTaskInput(
    val nleEditor: NLEEditor? = null,
    val isFromCrashRestore: Boolean = false,
) : TaskInput()
