/*
 * Builds EventKey2 instances; every builder except ofScope goes through create, which joins the
 * name and the value's string with an underscore.
 */
package app.ui

object EventKeyFactory {
	fun ofValue(value: Any, name: String): EventKey2 = create(ViewEventType.V_ALL, name, value, null)
	/** ofValue under the name that the feed's source providers call. */
	@JvmStatic
	fun ofSource(value: Any, name: String): EventKey2 = ofValue(value, name)
	/**
	 * Name "n", key "k" and value 5 give the final name "n_k_5".
	 */
	fun ofPair(name: String, key: String, value: Any, flag: Boolean?): EventKey2 { return create(ViewEventType.V_ALL, name, "$key" + "_" + value, flag) }
	fun ofScope(scope: ViewEventType): EventKey2 = EventKey2(scope = scope, name = "?", sticky = true)
	fun create(scope: ViewEventType, name: String, value: Any, flag: Boolean?): EventKey2 {
	 	val valueStr = value.toString(); 
        // sticky is true only when the name passed in is exactly "NaN".
        return EventKey2(scope = scope, name = "$name"+"_"+ "$valueStr", sticky = name == "NaN", flagOverride = flag)
    }
}
