/*
 * Compares item-list behaviour parameters collected natively with those supplied by the front-end
 * runtime. verifyDynamicParams keeps only the ITEM_LIST_KEYS entries of each map and hands them to
 * compareParams. compareParams walks nested maps and lists and fills the message list, detail map
 * and key set that the caller passes in. When they differ, each message is logged and an event
 * carrying the differing top-level keys and both filtered maps as JSON is reported. Finally, an
 * application dependency service is obtained, and when it reports debug mode both filtered maps
 * are logged as JSON.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

object DynamicVerifier {
    /**
     * Only these top-level keys are compared; every other entry in either input map is dropped
     * before comparison.
     */
    @JvmField
    val ITEM_LIST_KEYS = setOf("exposure_item_list", "exposure_item_list_v2",
        "click_pdp_seq_item_info_list", "clicked_item_list", "clicked_item_list_v2")
    /**
     * These keys are skipped at every nesting depth of compareParams, so differing timestamps,
     * stay time or source never count as a difference.
     */
    @JvmField
    val IGNORED_KEYS = setOf("clicked_timestamp", "timestamp", "stay_time", "source")

    @JvmStatic
    fun verifyDynamicParams(nativeParams: Map<String, Any?>?, feParams: Map<String, Any?>?, request : MixMallRequest) {
        // If both maps are null, this returns silently; if exactly one is null, it logs and
        // returns, so comparison runs only with both present.
        if (nativeParams == null && feParams == null) {
            return
        } else if (nativeParams == null || feParams == null) {
            ECLog.d("DynamicVerifyDebug null nativeParams = $nativeParams , feParams = $feParams")
            return
        }
        // LinkedHashMap keeps the source map's iteration order, e.g. native {exposure_item_list,
        // foo} filters to {exposure_item_list}.
        val map1 =
            LinkedHashMap<String, Any?>()
        for ((key, value1) in nativeParams) {
            if (key in ITEM_LIST_KEYS) map1[key] = value1
        }
        val map2 =
            LinkedHashMap<String, Any?>()
        for ((key, value2) in feParams) {
            if (key in ITEM_LIST_KEYS) map2[key] = value2
        }
        val diffs = mutableListOf<String>()
        val diffDetails = mutableMapOf<String, Any>()
        val diffKeys = mutableSetOf<String>()
        // An empty path tells compareParams that it is at the top level, which is the only level
        // where it records keys in diffKeys.
        val isEqual = compareParams(map1, map2, diffs, "", diffDetails, diffKeys)
        if (!isEqual) {
            ECLog.d("DynamicVerifyDebug Differences found:")
            for (diff in diffs) {
                ECLog.d("DynamicVerifyDebug diff=: $diff")
            }
            val diffFailKeys = diffKeys.toList()
            // Exceptions thrown while building or reporting the event are caught and dropped, so
            // they do not reach the caller.
            try {
                // A null tabId is sent as an empty string.
                val eventParams = mapOf(
                    "diff_fail_keys" to diffFailKeys.toJson(),
                    "runtime_params" to map2.toJson(),
                    "na_behavior_params" to map1.toJson(),
                    "request_type" to "refresh",
                    "tab_id" to (request.tabId ?: "")
                )
                EventReporter.report(
                    "rd_ec_mix_mall_double_check_behavior_params_fail",
                    null,
                    eventParams,
                    false
                )
            } catch (e: Exception) {
            }
        } else {
            ECLog.d("DynamicVerifyDebug equaled")
        }
        // On either branch the service is resolved here only to read its debug flag; the plugin
        // branch also reports the creation time and whether creation succeeded.
        val service: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            ServiceLocator.ensureInit()
            // elapsedRealtime is monotonic, so the creation-duration report is unaffected by
            // wall-clock changes.
            val startTime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceCreationTracker.report(
                startTime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceLocator.ensureInit()
            service = ServiceLocator.registry.getService(IApplicationDependencyService::class.java)
        }
        // Both JSON dumps are logged whether or not the maps matched, but only in debug mode.
        if ((service as IApplicationDependencyService).isDebug()) {
            val nativeJson =
                map1.toJson()
            val feJson =
                map2.toJson()
            ECLog.d("DynamicVerifyDebug nativeParams JSON: $nativeJson")
            ECLog.d("DynamicVerifyDebug feParams JSON: $feJson")
        }

        return
    }
    /**
     * 递归比较参数，忽略指定的键，支持Map和List类型，递归处理复杂结构，
     * 只在第一层添加到diffKeys中。
     * @param map1 第一个参数的Map
     * @param map2 第二个参数的Map
     * @param diffMessages 用于存储差异消息的列表
     * @param path 当前比较的路径（用于构建差异消息）
     * @param diffDetails 用于存储差异的详细信息（第一层Key的差异map）
     * @param diffKeys 用于存储差异的第一层key（只保留第一层Key）
     * @return 比较的结果，返回true表示没有差异，false表示存在差异。
     */
    @JvmStatic
    fun compareParams(
        map1: Map<String, Any?>,
        map2: Map<String, Any?>,
        diffMessages: MutableList<String>,
        path: String,
        diffDetails: MutableMap<String, Any>,
        diffKeys: MutableSet<String>
    ): Boolean {
        // This starts true and is cleared by any difference; the loop never exits early, so every
        // difference in this map is collected.
        var isEqual = true

        // 获取所有的键，包括 map1 和 map2 中不同的键
        val allKeys = map1.keys.union(map2.keys)

        // Iterating the union means a key present on one side only is compared against null, e.g.
        // na {"a":1} with fe {} gives "a: na=1 != fe=null".
        for (key in allKeys) {
            // Paths join with dots, e.g. key item_id under path exposure_item_list[0] becomes
            // exposure_item_list[0].item_id.
            val currentPath = if (path.isEmpty()) key else "$path.$key"

            val valueFromNative = map1[key]
            val valueFeRuntime = map2[key]

            // Nested calls check the same set, so an ignored key is skipped at any depth.
            if (key in IGNORED_KEYS) {
                continue
            }
            // When both values are maps, the comparison recurses with the extended path, and a
            // nested difference adds this key to diffKeys only when this call is at the top level.
            if (valueFromNative is Map<*, *> && valueFeRuntime is Map<*, *>) {
                if (!compareParams(
                        valueFromNative as Map<String, Any?>, valueFeRuntime as Map<String, Any?>,
                        diffMessages,
                        currentPath,
                        diffDetails,
                        diffKeys
                    )) {
                    if (path.isEmpty()) {
                        diffKeys.add(key)
                    }
                    isEqual = false
                }
                continue
            } else if (valueFromNative is List<*> && valueFeRuntime is List<*>) {
                // 确保 map1 和 map2 对应的值是列表
                val list1 = valueFromNative as List<Any>
                val list2 = valueFeRuntime as List<Any>
                // Lists of different lengths are reported once by size, and their elements are not
                // compared.
                if (list1.size != list2.size) {
                    // 列表长度不同，记录差异
                    val message =
                        "Difference at $currentPath: List sizes differ, na=${list1.size} != fe=${list2.size}"
                    diffMessages.add(message)
                    if (currentPath.isEmpty()) {
                        diffDetails[currentPath] =
                            mapOf("na" to list1, "fe" to list2)
                        diffKeys.add(currentPath)
                    }
                    // currentPath is empty only when path and key are both empty, so for an
                    // ordinary top-level list this is the check that records its key.
                    if (path.isEmpty()) {
                        diffKeys.add(key)
                    }
                    isEqual = false
                } else {
                    var itemsEqual = true
                    // Both lists have the same size here, so one index range serves both.
                    for (i in list1.indices) {
                        val valueFromNativeItem = ListProtector.get(list1,i)
                        val valueFeRuntimeItem = ListProtector.get(list2,i)

                        // Element paths add the index, e.g. exposure_item_list[2].
                        val itemPath = "$currentPath[$i]"
                        // 如果列表中的元素是Map，则继续递归比较
                        if (valueFromNativeItem is Map<*, *> && valueFeRuntimeItem is Map<*, *>) {
                            if (!compareParams(
                                    valueFromNativeItem as Map<String, Any?>, valueFeRuntimeItem as Map<String, Any?>,
                                    diffMessages,
                                    itemPath,
                                    diffDetails,
                                    diffKeys
                                )) {
                                if (currentPath.isEmpty()) {
                                    diffKeys.add(itemPath)
                                }
                                itemsEqual = false
                                isEqual = false
                            }
                        } else if (valueFromNativeItem != valueFeRuntimeItem) {
                            // 如果元素不相等，记录差异
                            val message =
                                "Difference at $itemPath: na=$valueFromNativeItem != fe=$valueFeRuntimeItem"
                            // Non-map elements, including a map paired with a non-map, are
                            // compared with equals and count as a difference when unequal.
                            diffMessages.add(message)
                            if (currentPath.isEmpty()) {
                                diffDetails[currentPath] =
                                    mapOf("na" to list1, "fe" to list2)
                                diffKeys.add(currentPath)
                            }
                            itemsEqual = false
                            isEqual = false
                        }
                    }
                    // After the loop the top-level list key is added once, however many elements
                    // differed; diffKeys is a set, so earlier adds of the same key do not
                    // duplicate it.
                    if (!itemsEqual && path.isEmpty()) {
                        diffKeys.add(key)
                    }
                }
            } else if (valueFromNative != valueFeRuntime) {
                // Scalars, mismatched kinds such as a map against a list, and one-sided keys reach
                // this branch and are compared with equals.
                val message = "$currentPath: na=$valueFromNative != fe=$valueFeRuntime"
                diffMessages.add(message)

                // 只在第一层记录差异的Key和详细信息
                if (path.isEmpty()) {
                    diffDetails[key] = mapOf("na" to valueFromNative, "fe" to valueFeRuntime)
                    diffKeys.add(key)
                }

                isEqual = false
            }
        }
        // This is true only if no difference was found in this map or in anything nested under it.
        return isEqual
    }

}
