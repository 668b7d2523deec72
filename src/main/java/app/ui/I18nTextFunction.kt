/*
 * Resolves a localized string for a script-callable function, taking a key as the first argument
 * and an options map as the second. When the context's starlingData map holds a string for the
 * key, PluralTextFormatter formats it with plural settings and {name} substitutions built from the
 * options. Otherwise TuxResources resolves the key with the option values as positional arguments,
 * and the key itself is returned when that gives null.
 */
package app.ui

/**
 * 根据 starlingData 获取多语言文本，并按选项格式化
 */
class I18nTextFunction : AbstractTrackedFunction() {
    override fun handle(vn: JsContext?, args: List<Any?>?): Any? {
        val starlingData = vn?.getValue("starlingData") as? Map<String, Any?>
        val key = args?.getOrNull(0) as? String
        val options = args?.getOrNull(1) as? Map<*, *>
        if (key != null) {
            return try {
                // With no options this becomes the text "null"; e.g. {numberKey: "count", count:
                // 3, name: "Bo"} gives numberKey "count" and number 3.
                val numberKey = options?.get("numberKey").toString()
                val number = ValueParser.toInt(options?.get(numberKey))
                // Positional arguments for TuxResources are the remaining non-null values, here
                // ["Bo"], with the number put first, giving [3, "Bo"].
                val placeholders = options?.filter {
                    it.key != "numberKey" && it.key != numberKey
                }?.filterValues {
                    it != null
                }?.map {
                    it.value ?: ""
                }?.toMutableList()
                number?.run {
                    placeholders?.add(0, this)
                }

                (starlingData?.get(key) as? String)?.let { resolved ->
                    val isPlural = PluralTextFormatter.pluralPattern.matches(resolved) && number != null
                    val valueOptions = I18nTextOptions().apply {
                        if (isPlural) {
                            // Makes the formatter replace {count} with the compacted number
                            // instead of its default placeholder names.
                            customNumberReg = "\\{$numberKey\\}"
                            this.isPlural = true
                            this.number = number
                        }
                        // Every option other than the number ones becomes a {key} substitution,
                        // e.g. name → Bo turns {name} into Bo.
                        this.placeholders = (options?.filter {
                            it.key != "numberKey" && it.key != numberKey
                        }?.map {
                            TPlaceholders(syntax = it.key.toString(), replacement = it.value.toString())
                        }?: emptyList()).toTypedArray()
                    }
                    PluralTextFormatter.format(resolved, valueOptions, key)
                } ?: TuxResources.resolveText(key, placeholders) ?: key

            } catch (e: Exception) {
                NimbleReporter.saveExtraLog {
                    Log(
                        level = LogLevel.ERROR,
                        message = e.message,
                        context = key.toString(),
                    )
                }
                // Any failure is logged with the key as context, then resolution is retried with
                // no arguments, falling back to the key.
                TuxResources.resolveText(key, emptyList<Any>()) ?: key
            }
        }
        // A missing or non-string key yields an empty string.
        return ""
    }
}
