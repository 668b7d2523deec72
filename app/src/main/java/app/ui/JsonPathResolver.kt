/*
 * Walks a JSONObject one path segment at a time, through object keys, key[n] array fields or bare
 * array indices, and returns the value reached. A final name.func segment instead returns the
 * emptiness or size of that field.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import org.json.JSONArray
import org.json.JSONObject
import kotlin.text.Regex

// Path segments are separated by '|'. "key[n]" indexes into an array, and the last
// segment may be "key.isEmpty" or "key.count".
fun resolvePath(path: String, root: JSONObject): Any? {
    var current: Any? = root
    try {
        val parts = path.split("|")
        for (i in parts.indices) {
            val part = parts[i]
            // A key missed in an earlier segment ends the walk, so the result is null.
            if (current == null) break

            val isLastPart = i == parts.size - 1
            // Only the last segment is tested, and find matches anywhere in it, so a final segment
            // with a dot between word characters never takes the plain key lookup.
            val funcMatcher = if (isLastPart) Regex("([a-zA-Z0-9_]+)\\.([a-zA-Z0-9_]+)").find(part) else null
            
            if (funcMatcher != null) {
                val listKey = funcMatcher.groupValues[1]
                val funcName = funcMatcher.groupValues[2].lowercase()
                val listObj = if (current is JSONObject) (current as JSONObject).opt(listKey) else null
                
                if (funcName == "isempty") {
                    if (listObj is org.json.JSONArray) return listObj.length() == 0
                    if (listObj is org.json.JSONObject) return listObj.length() == 0
                }
                if (funcName == "count") {
                    if (listObj is org.json.JSONArray) return listObj.length()
                    if (listObj is org.json.JSONObject) return listObj.length()
                }
                // Unknown functions, or a field that is neither array nor object, give null; e.g.
                // "data|items.count" with items a 3-element array gives 3.
                return null
            }
            
            if (current is JSONObject) {
                val matcher = Regex("([a-zA-Z0-9_]+)\\[(\\d+)]").find(part)
                if (matcher != null) {
                    val key = matcher.groupValues[1]
                    val index = CastIntegerProtector.parseInt(matcher.groupValues[2])
                    val array = (current as JSONObject).optJSONArray(key)
                    current = if (array != null && index < array.length()) array.opt(index) else null
                } else {
                    current = (current as JSONObject).opt(part)
                }
            } else if (current is org.json.JSONArray) {
                val index = part.toIntOrNull()
                current = if (index != null && index < (current as org.json.JSONArray).length()) (current as org.json.JSONArray).opt(index) else null
            } else {
                // Primitives, and the JSONObject.NULL that opt can return, cannot be descended
                // into, so the walk ends with null.
                current = null
                break
            }
        }
    } catch (e: Exception) {
        // On failure the value reached so far is returned.
    }
    return current
}
