/*
 * Presents a Gson JsonObject as a read-only Map without copying it. Keys, size and emptiness read
 * the wrapped object directly. Get and values convert each element on every access through
 * JsonValueConverter, so nested objects and arrays come back as further wrapper views.
 */
package app.ui

import app.ui.JsonValueConverter.convertElement
import com.google.gson.JsonObject

internal class JsonObjectMap(
    private val jsonObject: JsonObject
) : Map<String, Any?> {
    override val entries: Set<Map.Entry<String, Any?>>
        get() = jsonObject.entrySet().map { ReadOnlyEntry(it) }.toMutableSet()
    override val keys: Set<String> get() = jsonObject.keySet()
    override val size: Int get() = jsonObject.size()
    override val values: Collection<Any?>
        get() = jsonObject.entrySet().map { convertElement(it.value) }.toMutableSet()

    override fun isEmpty(): Boolean = jsonObject.size() == 0

    override fun containsKey(key: String): Boolean = jsonObject.keySet().contains(key)

    override fun containsValue(value: Any?): Boolean {
        for (entry in jsonObject.entrySet()) {
            if (entry.value == value) {
                return true
            }
        }
        return false
    }

    /**
     * A missing key and a JSON null both yield null here. Gson returns null for an absent member,
     * and the converter maps JsonNull to null.
     */
    override fun get(key: String): Any? = jsonObject.get(key)?.let { convertElement(it) }
}
