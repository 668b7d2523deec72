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

/**
 * Settings that the app reads by name (the switch objects read each once and cache it). A name
 * with no delivered value reads as off, or as the given default.
 */
val settingValues = ConcurrentHashMap<String, Any>()

fun isOn(key: String): Boolean = settingValues[key] as? Boolean ?: false

fun intValue(key: String, defaultValue: Int = 0): Int = (settingValues[key] as? Number)?.toInt() ?: defaultValue
