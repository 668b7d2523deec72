/*
 * Groups one owner with ten storage handlers, each taking a JSON parameter object and an Int and
 * returning a JSResponse, so that every storage call has a synchronous and an asynchronous
 * variant.
 */
package app.ui

import org.json.JSONObject

data class StorageApiHandlers(
    val owner: Any,
    val setStorage: (JSONObject, Int) -> JSResponse,
    val getStorage: (JSONObject, Int) -> JSResponse,
    val setStorageSync: (JSONObject, Int) -> JSResponse,
    val getStorageSync: (JSONObject, Int) -> JSResponse,
    val removeStorage: (JSONObject, Int) -> JSResponse,
    val removeStorageSync: (JSONObject, Int) -> JSResponse,
    val clearStorage: (JSONObject, Int) -> JSResponse,
    val clearStorageSync: (JSONObject, Int) -> JSResponse,
    val getStorageInfo: (JSONObject, Int) -> JSResponse,
    val getStorageInfoSync: (JSONObject, Int) -> JSResponse
)
