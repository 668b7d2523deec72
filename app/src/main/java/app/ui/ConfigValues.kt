package app.ui

import java.util.concurrent.ConcurrentHashMap

/**
 * Config values that the app reads by numeric key (the ConfigHolder objects read each once and
 * cache it). A key with no delivered value reads as 0, false or "".
 */
val configValues = ConcurrentHashMap<Int, Any>()

fun getInt(key: Int): Int = (configValues[key] as? Number)?.toInt() ?: 0

fun getLong(key: Int): Long = (configValues[key] as? Number)?.toLong() ?: 0L

fun getBoolean(key: Int): Boolean = configValues[key] as? Boolean ?: false

fun getString(key: Int): String = configValues[key] as? String ?: ""
