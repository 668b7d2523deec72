/*
 * Records one method name together with its measured time cost as a Long.
 */
package app.ui

data class MethodInfo(val methodName: String, val timeCost : Long)
