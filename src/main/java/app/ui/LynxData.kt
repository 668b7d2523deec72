/*
 * Wraps a native data map as an intercept-hierarchy data entry.
 */
package app.ui

data class LynxData(val nativeData: Map<String, Any>) : InterceptDataHierarchy
