/*
 * Task input that carries an error code and message, both empty strings by default.
 */
package app.ui

data class NotifyTaskInput(val errorCode: String = "", val errorMsg: String = "") : TaskInput()
