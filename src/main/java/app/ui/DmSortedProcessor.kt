/*
 * Builds DM model features in batches of 100 from a linked chain of contexts. Each context's
 * inputs map is collected by following nextContext, and the chain is split into segments of 100.
 * Each input in a segment becomes a feature map of list values. Default features are used when the
 * input is empty or the tokenizer returns null. Per key, the values of every input in the segment
 * are concatenated, and short segments are padded with default features up to 100 entries. One
 * merged map per segment is dispatched. setListener initializes TokenizerHolder.service and
 * signals readiness from its callback.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tars.settings.TarsConfig

class DmSortedProcessor : TarsPreloadNode {
    override val name: String = "dm_sorted_processor"
    override val isEnabled: Boolean = true
    override val taskConfig: TarsConfig.TaskConfig
        get() = TarsConfig.EMPTY
    override val isReusable: Boolean = true

    override fun prepare() {}

    override suspend fun run(vrx: TaskContextProvider) {
        val context = vrx.getContext()
        // 1. 依次收集链上每个 Context 的输入
        val rawList = mutableListOf<MutableMap<String, Any?>>()
        // rawList holds the contexts' own inputs maps; each is copied before any key is written.
        var nextCtx: DataPack? = context
        while (nextCtx != null) {
            rawList.add(nextCtx.inputs)
            nextCtx = nextCtx.nextContext
        }

        // 2. 计算文本 features
        val chunked = rawList.chunked(100)
        // Example: 250 chained inputs give segments of 100, 100 and 50; the last gets 50 default
        // entries, and three maps are dispatched.
        val features = chunked.map { segment ->
            val merged = LinkedHashMap<String, MutableList<Any?>>()
            for (input in segment) {
                // The copy keeps derived keys such as "text" and the one-hot lists out of the
                // context's own inputs map.
                val inputs = LinkedHashMap<String, Any?>(input)
                val featureMap: Map<String, Any?> = if (inputs.isEmpty()) {
                    FeatureHelper.getDefaultFeatures()
                } else run build@{
                    // String templates render absent fields as "null", so text is always three
                    // parts joined by [SEP].
                    inputs["text"] =
                        "${inputs["msg_content"]}[SEP]${inputs["sender_bio_description"]}[SEP]${inputs["receiver_bio_description"]}"
                    (inputs["sender_account_type"] as? Map<*, *>)?.let { accountTypes ->
                        val converted = accountTypes.mapValues { (_, value) ->
                            (value as Iterable<*>).map { (it as Number).toDouble().toInt() }
                        }
                        inputs["sender_account_type_one_hot"] = FeatureHelper.toOneHot(converted)
                    }
                    (inputs["receiver_account_type"] as? Map<*, *>)?.let { accountTypes ->
                        val converted = accountTypes.mapValues { (_, value) ->
                            (value as Iterable<*>).map { (it as Number).toDouble().toInt() }
                        }
                        inputs["receiver_account_type_one_hot"] = FeatureHelper.toOneHot(converted)
                    }

                    // Only a Double entrance_type is read; a missing value or an Int gives null,
                    // the key "null", and usually the fallback slot 0. Example: 3.0 becomes key
                    // "3".
                    val entranceType = (inputs["entrance_type"] as? Double)?.toInt()
                    val entranceKey = entranceType.toString()
                    val entranceOneHot = MutableList(DmFeatureMaps.entranceTypeIndex.size) { 0 }
                    val entranceIndex = DmFeatureMaps.entranceTypeIndex[entranceKey]
                    if (entranceIndex != null) {
                        ListProtector.set(entranceOneHot, entranceIndex, 1)
                    } else {
                        ListProtector.set(entranceOneHot, 0, 1)
                    }
                    inputs["entrance_type_one_hot"] = entranceOneHot

                    // A missing message_type becomes 0 and is looked up as key "0"; unknown keys
                    // set slot 0.
                    val messageType = (inputs["message_type"] as? Double)?.toInt() ?: 0
                    val messageTypeIndex = DmFeatureMaps.messageTypeIndex
                    val messageKey = messageType.toString()
                    val messageOneHot = MutableList(messageTypeIndex.size) { 0 }
                    val messageIndex = messageTypeIndex[messageKey]
                    if (messageIndex != null) {
                        ListProtector.set(messageOneHot, messageIndex, 1)
                    } else {
                        ListProtector.set(messageOneHot, 0, 1)
                    }
                    inputs["message_type_one_hot"] = messageOneHot

                    // Only a Boolean true becomes 1. Overwriting with an Int is what lets the
                    // later "as? Int" read succeed.
                    inputs["sender_blue_v"] = if (inputs["sender_blue_v"] as? Boolean == true) 1 else 0
                    inputs["receiver_blue_v"] = if (inputs["receiver_blue_v"] as? Boolean == true) 1 else 0

                    val text = inputs["text"].toString()
                    // tokenizer 未就绪时该条输入使用默认特征
                    val tokens = TokenizerHolder.service.tokenize(text)
                        ?: return@build FeatureHelper.getDefaultFeatures()
                    // Token lists use a fixed length of 128; a null result becomes an empty list.
                    val inputIds = TokenizerHolder.service.getInputIds(128, tokens) ?: emptyList()
                    val attentionMask = TokenizerHolder.service.getAttentionMask(128, tokens) ?: emptyList()
                    // Scalar fields are wrapped in one-element lists, so the merge loop can treat
                    // every value as an Iterable.
                    mapOf(
                        "input_ids" to inputIds,
                        "attention_mask" to attentionMask,
                        "sender_followers" to listOf((inputs["sender_followers"] as? Double)?.toInt() ?: 0),
                        "receiver_followers" to listOf((inputs["receiver_followers"] as? Double)?.toInt() ?: 0),
                        "send_time_duration" to listOf((inputs["send_time_duration"] as? Double)?.toInt() ?: 0),
                        "sender_blue_v" to listOf(inputs["sender_blue_v"] as? Int ?: 0),
                        "receiver_blue_v" to listOf(inputs["receiver_blue_v"] as? Int ?: 0),
                        "relation_tag" to listOf((inputs["relation_tag"] as? Double)?.toInt() ?: 0),
                        "sender_account_type_one_hot" to (inputs["sender_account_type_one_hot"] as? List<*>
                            ?: emptyList<Any>()),
                        "receiver_account_type_one_hot" to (inputs["receiver_account_type_one_hot"] as? List<*>
                            ?: emptyList<Any>()),
                        "entrance_type_one_hot" to (inputs["entrance_type_one_hot"] as? List<*>
                            ?: emptyList<Any>()),
                        "message_type_one_hot" to (inputs["message_type_one_hot"] as? List<*>
                            ?: emptyList<Any>())
                    )
                }
                // merged keeps keys in first-seen order, and each key's list grows by
                // concatenation; two inputs with 128 input_ids each give 256. Null values are
                // skipped.
                for (key in featureMap.keys) {
                    (featureMap[key] as Iterable<*>?)?.toList()?.let { values ->
                        if (merged[key] == null) {
                            merged[key] = ArrayList()
                        }
                        merged[key]?.addAll(values)
                    }
                }
            }
            // 如果 segment.size 小于 100，用默认特征补齐
            if (segment.size < 100) {
                // Example: a segment of 30 gets 70 padding entries.
                val missing = 100 - segment.size
                val defaultFeatures = FeatureHelper.getDefaultFeatures()
                // Every padding entry is the same defaults map, which is only read here.
                val padding = List(missing) { defaultFeatures }
                for (map in padding) {
                    for (key in map.keys) {
                        (map[key] as Iterable<*>?)?.toList()?.let { values ->
                            if (merged[key] == null) {
                                merged[key] = ArrayList()
                            }
                            merged[key]?.addAll(values)
                        }
                    }
                }
            }
            merged
        }

        val finalDataData = features.toList()
        // The number of dispatched items equals the number of segments, and each index returns
        // that segment's merged map.
        context.dispatch(finalDataData.size) { index -> finalDataData[index] }
    }

    override fun delegateDefault(q: TarsEnvObservableCoroutine): Any = EnvReadyUtils.delegateDefault(this, q)

    override suspend fun delegateCheck(w0d: ContinuationResultAdapter2): Any = EnvReadyUtils.delegateCheck(w0d)

    override suspend fun setListener(vrr: TaskCallback2): Any? {
        // Readiness is signalled only when initialize calls back; the method itself returns null
        // at once.
        TokenizerHolder.service.initialize { EnvReadyUtils.signalSuccess(vrr) }
        return null
    }
}
