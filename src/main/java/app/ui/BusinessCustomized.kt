package app.ui

import org.json.JSONObject

/**
 * Data class holding one JSON object payload on DataClassBase.
 */
data class BusinessCustomized(val payload: JSONObject) : DataClassBase()
