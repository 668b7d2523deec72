/*
 * Holds a JSON string, passes extraParams to ParamMapHolder, and its toString labels it Success.
 */
package app.ui

data class JsonSuccess(
    val json: String,
    override val extraParams: Map<String, String>
) : ParamMapHolder(extraParams) {
    override fun toString(): String = "Success(json=$json, extraParams=$extraParams)"
}
