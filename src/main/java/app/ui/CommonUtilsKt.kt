/*
 * Small shared helpers: service lookup through the registry locator, lenient JSON reads that
 * return null or an empty string instead of throwing, an exception-reporting wrapper, a
 * bounds-checked list read and lazy ViewModel creation.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.mt.protector.impl.collections.ListProtector
import org.json.JSONObject

fun <T> findService(c: Class<T>): T? {
    return ServiceRegistry12.locator()?.getService(c)
}

fun parseUnique(param: String?): Boolean? {
    if (param.isNullOrEmpty()) return null
    return try {
        JSONObject(param).optBoolean("unique")
    } catch (e: Exception) {
        null
    }
}

/**
 * Only Exception subclasses are caught and reported; Errors still propagate to the caller.
 */
inline fun safeInvoke(function: () -> Unit) {
    try {
        function()
    } catch (e: Exception) {
        getLogger().report()
    }
}

fun optJsonString(json: String?, key: String): String {
    return if (json.isNullOrEmpty()) "" else try {
        JSONObject(json).optString(key, "")
    } catch (_: Exception) {
        ""
    }
}

/**
 * Out-of-range indexes, negatives included, return null before the list is touched.
 */
fun <T> protectedGet(index: Int, list: List<T>): T? {
    if (index < 0 || index >= list.size) return null
    return ListProtector.get(list, index)
}

fun <T : ViewModel, O : ViewModelStoreOwner> O.viewModelLazy(c: Class<T>): Lazy<T> = lazy { ViewModelProvider(this).get(c) }
