/*
 * Reads fields from a ProtoReader3 into a JSONObject, looking up each field number in a
 * SparseArray of FieldSpec. Fields with no spec are skipped, and repeated fields append to a JSON
 * array. PairFieldSpec fields collect key/value entries into a nested object, and all other fields
 * set a single key. When the stream ends, the reader is rewound to its starting mark before absent
 * fields are filled in.
 */
package app.ui

import android.util.SparseArray
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsonDecoder {

    private val fieldSpecs: SparseArray<FieldSpec>

    constructor(fieldSpecs: SparseArray<FieldSpec>) {
        this.fieldSpecs = fieldSpecs
    }

    @Throws(JSONException::class)
    fun decodeObject(protoReader: ProtoReader3, unknownEnumValuesMap: Map<String?, Number?>?): JSONObject {
        val jsonObject = JSONObject()
        // Saves the start position so that reset at the end returns the reader to where decoding
        // began.
        val mark = protoReader.mark()
        while (true) {
            val nextFieldNumber = protoReader.nextFieldNumber()
            if (nextFieldNumber == -1) break
            val fieldSpec = fieldSpecs.get(nextFieldNumber)
            if (fieldSpec == null) {
                ProtoReaderUtils.skipField(protoReader)
            } else if (fieldSpec.repeated) {
                // Reuses the array from an earlier occurrence, so three entries of one repeated
                // field end up as a single array of three decoded values.
                var optJSONArray = jsonObject.optJSONArray(fieldSpec.name)
                if (optJSONArray == null) {
                    optJSONArray = JSONArray()
                    jsonObject.put(fieldSpec.name, optJSONArray)
                }
                optJSONArray.put(fieldSpec.decode(protoReader, unknownEnumValuesMap))
            } else if (fieldSpec is PairFieldSpec) {
                val decodePair = fieldSpec.decodePair(protoReader, unknownEnumValuesMap)
                var optJSONObject = jsonObject.optJSONObject(fieldSpec.name)
                if (optJSONObject == null) {
                    optJSONObject = JSONObject()
                    jsonObject.put(fieldSpec.name, optJSONObject)
                }
                // The pair's key is stringified into a JSON key. A null value throws
                // IllegalArgumentException, and a repeated key overwrites the earlier entry.
                optJSONObject?.put(decodePair.first.toString(), requireNotNull(decodePair.second) { "decodedFieldData has null value: $decodePair" })
            } else {
                // If a singular field appears more than once, put overwrites the earlier entry and
                // keeps the last decoded value.
                jsonObject.put(fieldSpec.name, fieldSpec.decode(protoReader, unknownEnumValuesMap))
            }
        }
        protoReader.reset(mark)
        // Absent fields: repeated ones get an empty array, others their default unless it is -1
        for (i in 0 until fieldSpecs.size()) {
            val fieldSpec2 = fieldSpecs.valueAt(i)
            if (fieldSpec2 != null && !jsonObject.has(fieldSpec2.name)) {
                if (fieldSpec2.repeated) {
                    jsonObject.put(fieldSpec2.name, JSONArray())
                } else {
                    val defaultValue = fieldSpec2.defaultValue
                    if (defaultValue != null && defaultValue != -1) {
                        jsonObject.put(fieldSpec2.name, defaultValue)
                    }
                }
            }
        }
        return jsonObject
    }

    companion object {
        const val DEFAULT_TAG = 0
    }
}
