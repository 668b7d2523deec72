/*
 * Builds the feedback card's model from template props and passes it to a reused Assem, and
 * supplies the clickable frame view that hosts it. buildCardModel reads the feedbackTitle,
 * feedbackType and feedbackTrackExtraParams props through getProp and coerces each with the same
 * targetClass switch. It stores each result in propCache only when deepEquals reports a change.
 * The title becomes a string, and every value of the extra params map is resolved again through
 * getProp. The feedbackType that is sent out comes from the model ability's values, not from the
 * props.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleModelAbility
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.tiktok.lite.R

/**
 * As a NimbleComponent, it sets up the Assem framework once, on the first bind or event, with a
 * new FeedbackAssem from createAssemFactory, and runs buildCardModel after every dispatched event.
 */
class FeedbackComponent(context: NimbleTemplateContext) : NimbleComponent<View>(context) {

    /** 创建Assem工厂*/
    override fun createAssemFactory(): () -> ReusedUIAssem<*> = { FeedbackAssem() }

    /** 构建卡片模型*/
    override fun buildCardModel(): CardModel? {
        // When no INimbleModelAbility is available, valuesMap stays null and the feedbackType in
        // the returned model is null.
        val ability = this.templateContext.getAbility(INimbleModelAbility::class.java, null)
        val valuesMap: Map<String, Any?>? = ability?.getModelValues()

        templateContext.androidContext.resources.getString(R.string.yhv)

        // 属性值的目标类型
        val targetClass: Class<*> = Any::class.java

        // A prop key missing from templateData leaves the raw value null, and a null raw value
        // comes out of the coercion below unchanged.
        val feedbackTitle = this.templateData?.props?.feedbackTitle
        val rawFeedbackTitle = feedbackTitle?.let { this.getProp(it) }

        // 获取类型
        val typedFeedbackTitle: Any? = when (targetClass) {
            // targetClass is always Any::class.java here, so the Double, Float, Int, Long, String
            // and Map cases never match and the else branch decides the value.
            Double::class.javaObjectType -> ValueParser.toDouble(rawFeedbackTitle)

            Float::class.javaObjectType -> ValueParser.toFloat(rawFeedbackTitle)

            Int::class.javaObjectType -> ValueParser.toInt(rawFeedbackTitle)

            Long::class.javaObjectType -> ValueParser.toLong(rawFeedbackTitle)

            String::class.java -> rawFeedbackTitle?.toString()

            Map::class.java -> rawFeedbackTitle
            // 注意：只在明确是 Map 或 List 时才尝试解析
            else -> {
                // With targetClass = Object, Map.isAssignableFrom(Object) and
                // List.isAssignableFrom(Object) are both false. So a Map is round-tripped through
                // Gson JSON, a List is returned as is, and a String or any other value passes
                // through untouched.
                when {
                    rawFeedbackTitle is Map<*, *> && !Map::class.java.isAssignableFrom(targetClass) -> {
                        // value 是 Map，T 不是 Map，尝试解析
                        try {
                            val gson = GsonHelper2.gson
                            // Serializing and then parsing back as Any yields a new structure
                            // built by this Gson instance, instead of the caller's own Map object.
                            gson.fromJson(gson.toJson(rawFeedbackTitle), Any::class.java)
                        } catch (e: Exception) {
                            // If Gson throws, the error is logged and the raw Map is kept, so a
                            // value that cannot be converted does not abort the card build.
                            e.logException()
                            rawFeedbackTitle
                        }
                    }
                    rawFeedbackTitle is List<*> -> {
                        // value 是 List，尝试解析
                        try {
                            val type = object : TypeToken<List<Any>>() {}.type
                            if (List::class.java.isAssignableFrom(targetClass)) {
                                val gson = GsonHelper2.gson
                                gson.fromJson<Any>(gson.toJson(rawFeedbackTitle), type)
                            } else {
                                rawFeedbackTitle
                            }
                        } catch (e: Exception) {
                            e.logException()
                            rawFeedbackTitle
                        }
                    }
                    rawFeedbackTitle is String && List::class.java.isAssignableFrom(targetClass) -> {
                        // value 是 String，尝试解析为 List
                        rawFeedbackTitle.parseList<Any>()
                    }
                    else -> rawFeedbackTitle
                }
            }
        }


        // propCache keeps the last coerced value under each prop name. It is overwritten only when
        // deepEquals reports a difference, so an equal value leaves the earlier cached instance in
        // place.
        val cachedValue = propCache["feedbackTitle"]
        // Both log lines run on every build, and isInitializing is always printed as a literal
        // true.
        VoiceProcessor.log("updateCacheIfNeeded: cachedValue = $cachedValue, castValue = $typedFeedbackTitle")
        VoiceProcessor.log("updateCacheIfNeeded: isInitializing = " + true + " !cachedValue.deepEquals(castValue):" + !cachedValue.deepEquals(typedFeedbackTitle))

        // 使用 deepEquals 比较
        if (!cachedValue.deepEquals(typedFeedbackTitle)) {
            propCache["feedbackTitle"] = typedFeedbackTitle
        }


        // Kotlin's toString on a null Any? returns the text "null", so a missing title reaches
        // FeedbackData as that string rather than as null.
        val newName = typedFeedbackTitle.toString()


        valuesMap?.get("feedbackType")?.toString()


        // feedbackType goes through the same coercion and caching as the title, but FeedbackData
        // takes its type from valuesMap instead.
        val feedbackType = this.templateData?.props?.feedbackType
        val rawFeedbackType = feedbackType?.let { this.getProp(it) }

        // 获取类型
        val typedFeedbackType: Any? = when (targetClass) {
            Double::class.javaObjectType -> ValueParser.toDouble(rawFeedbackType)
            Float::class.javaObjectType -> ValueParser.toFloat(rawFeedbackType)
            Int::class.javaObjectType -> ValueParser.toInt(rawFeedbackType)
            Long::class.javaObjectType -> ValueParser.toLong(rawFeedbackType)
            String::class.java -> rawFeedbackType?.toString()
            Map::class.java -> rawFeedbackType
            // 注意：只在明确是 Map 或 List 时才尝试解析
            else -> {
                when {
                    rawFeedbackType is Map<*, *> && !Map::class.java.isAssignableFrom(targetClass) -> {
                        // value 是 Map，T 不是 Map，尝试解析
                        try {
                            val gson = GsonHelper2.gson
                            gson.fromJson(gson.toJson(rawFeedbackType), Any::class.java)
                        } catch (e: Exception) {
                            e.logException()
                            rawFeedbackType
                        }
                    }
                    rawFeedbackType is List<*> -> {
                        // value 是 List，尝试解析
                        try {
                            val type = object : TypeToken<List<Any>>() {}.type
                            if (List::class.java.isAssignableFrom(targetClass)) {
                                val gson = GsonHelper2.gson
                                gson.fromJson<Any>(gson.toJson(rawFeedbackType), type)
                            } else {
                                rawFeedbackType
                            }
                        } catch (e: Exception) {
                            e.logException()
                            rawFeedbackType
                        }
                    }
                    rawFeedbackType is String && List::class.java.isAssignableFrom(targetClass) -> {
                        // value 是 String，尝试解析为 List
                        rawFeedbackType.parseList<Any>()
                    }
                    else -> rawFeedbackType
                }
            }
        }


        val cachedType = propCache["feedbackType"]
        VoiceProcessor.log("updateCacheIfNeeded: cachedValue = $cachedType, castValue = $typedFeedbackType")
        VoiceProcessor.log("updateCacheIfNeeded: isInitializing = " + true + " !cachedValue.deepEquals(castValue):" + !cachedType.deepEquals(typedFeedbackType))

        // 使用 deepEquals 比较
        if (!cachedType.deepEquals(typedFeedbackType)) {
            propCache["feedbackType"] = typedFeedbackType
        }


        typedFeedbackType.toString()


        // Called after the title and type are cached and before the extra params prop is read.
        ensureInitialized()


        // With targetClass = Any, a Map in this prop leaves the switch as a Gson round-tripped
        // map, and any other value is passed along unchanged.
        val feedbackTrackExtraParams = this.templateData?.props?.feedbackTrackExtraParams
        val rawFeedbackTrackExtraParams = feedbackTrackExtraParams?.let { this.getProp(it) }

        // 获取类型
        val typedFeedbackTrackExtraParams: Any? = when (targetClass) {
            Double::class.javaObjectType -> ValueParser.toDouble(rawFeedbackTrackExtraParams)
            Float::class.javaObjectType -> ValueParser.toFloat(rawFeedbackTrackExtraParams)
            Int::class.javaObjectType -> ValueParser.toInt(rawFeedbackTrackExtraParams)
            Long::class.javaObjectType -> ValueParser.toLong(rawFeedbackTrackExtraParams)
            String::class.java -> rawFeedbackTrackExtraParams?.toString()
            Map::class.java -> rawFeedbackTrackExtraParams
            // 注意：只在明确是 Map 或 List 时才尝试解析
            else -> {
                when {
                    rawFeedbackTrackExtraParams is Map<*, *> && !Map::class.java.isAssignableFrom(targetClass) -> {
                        // value 是 Map，T 不是 Map，尝试解析
                        try {
                            val gson = GsonHelper2.gson
                            gson.fromJson(gson.toJson(rawFeedbackTrackExtraParams), Any::class.java)
                        } catch (e: Exception) {
                            e.logException()
                            rawFeedbackTrackExtraParams
                        }
                    }
                    rawFeedbackTrackExtraParams is List<*> -> {
                        // value 是 List，尝试解析
                        try {
                            val type = object : TypeToken<List<Any>>() {}.type
                            if (List::class.java.isAssignableFrom(targetClass)) {
                                val gson = GsonHelper2.gson
                                gson.fromJson<Any>(gson.toJson(rawFeedbackTrackExtraParams), type)
                            } else {
                                rawFeedbackTrackExtraParams
                            }
                        } catch (e: Exception) {
                            e.logException()
                            rawFeedbackTrackExtraParams
                        }
                    }
                    rawFeedbackTrackExtraParams is String && List::class.java.isAssignableFrom(targetClass) -> {
                        // value 是 String，尝试解析为 List
                        rawFeedbackTrackExtraParams.parseList<Any>()
                    }
                    else -> rawFeedbackTrackExtraParams
                }
            }
        }
        // 结构化处理（Map）：逐个解析每个值
        val resolvedExtraParams: Map<Any?, Any?> = run {
            // 先获取缓存值
            val cachedValue = propCache["feedbackTrackExtraParams"]
            VoiceProcessor.log("updateCacheIfNeeded: cachedValue = $cachedValue, castValue = $typedFeedbackTrackExtraParams")
            VoiceProcessor.log("updateCacheIfNeeded: isInitializing = " + true + " !cachedValue.deepEquals(castValue):" + !cachedValue.deepEquals(typedFeedbackTrackExtraParams))

            // 使用 deepEquals 比较
            if (!cachedValue.deepEquals(typedFeedbackTrackExtraParams)) {
                // Both branches build the same map. Each key is kept, each non-null value goes
                // through getProp again, and a null value stays null. A typed value that is not a
                // Map gives an empty map. Example: {a: k1, b: null} becomes {a: getProp(k1), b:
                // null}.
                val resolved = mutableMapOf<Any?, Any?>().apply {
                    if (typedFeedbackTrackExtraParams is Map<*, *>) {
                        typedFeedbackTrackExtraParams.forEach { (k, child) ->
                            put(k, child?.let { v -> this@FeedbackComponent.getProp(v) })
                        }
                    }
                }
                // The cache holds the unresolved typed map, not the resolved one, so the next
                // build compares raw inputs.
                propCache["feedbackTrackExtraParams"] = typedFeedbackTrackExtraParams
                resolved
            } else {
                // A cache hit skips only the propCache write; the values are still resolved
                // through getProp on every build.
                mutableMapOf<Any?, Any?>().apply {
                    if (typedFeedbackTrackExtraParams is Map<*, *>) {
                        typedFeedbackTrackExtraParams.forEach { (k, child) ->
                            put(k, child?.let { v -> this@FeedbackComponent.getProp(v) })
                        }
                    }
                }
            }
        }



            // 从 valuesMap 获取 type
            val updatedType = valuesMap?.get("feedbackType")?.toString()

        // The cast is unchecked, so the map keeps whatever key types the typed map had, and keys
        // that are not Strings are not detected at this point.
        @Suppress("UNCHECKED_CAST")
        return app.ui.FeedbackData(
            feedbackTitle = newName,
            feedbackType = updatedType,
            feedbackTrackExtraParams = resolvedExtraParams as Map<String, Any?>
        )
    }
    /**
     * Host view for the Assem: buildLayoutParams receives four zeros, and the width is then set to
     * WRAP_CONTENT.
     */
    override fun createView(context: Context): View {
        val layoutParam = buildLayoutParams(listOf(0, 0, 0, 0))
        layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // A FrameLayout with a fixed resource id; because it is clickable, it consumes the touch
        // events that reach it.
        return FrameLayout(context).apply {
            id = R.id.toy
            applyLayoutParams(layoutParam)
            setClickable(true)
        }
    }
}
