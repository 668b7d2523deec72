package app.ui

import org.json.JSONObject

/**
 * DSL内容和数据Holder
 */
data class DSLModel(val dsl: String, val data: JSONObject?)
