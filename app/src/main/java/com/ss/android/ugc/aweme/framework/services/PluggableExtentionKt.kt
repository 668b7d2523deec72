@file:JvmName("PluggableExtentionKt")

package com.ss.android.ugc.aweme.framework.services

/** The implementation of a service that the app's registry holds, or null where none is bound. */
fun <T> pluggableSpi(clazz: Class<T>): T? = ServiceManager.get().getService(clazz)

inline fun <reified T> pluggableSpi(): T? = pluggableSpi(T::class.java)

fun <T> pluggableSpiForReal(clazz: Class<T>): T? = pluggableSpi(clazz)
