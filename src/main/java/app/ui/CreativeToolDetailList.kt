package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailListModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.ArrayList
import java.util.HashSet
import kotlin.jvm.internal.AFwS196S0000000_19

class CreativeToolDetailList(
    val type: CreativeToolType
) : BaseListModel() {

    val seenAwemeIds = HashSet<String>()
    val topAwemes = ArrayList<Aweme>()

    var scene: Int? = null
    var thirdId: String? = null

    // 延迟协程域
    val scope = LazyFactory2.create(AFwS196S0000000_19.`get$arr$`(29))

    // 计时起点
    var totalStart: Long = System.currentTimeMillis()
    var costStart: Long = System.currentTimeMillis()

    // 首页标志
    var firstLoad: Boolean = true

    override fun setItems(p0: MutableList<*>?) {
        if (mData == null) {
            mData = CreativeToolDetailListModel()
        }
        if (p0 != null) {
            val filtered = p0.filterNot { item ->
                val aweme = item as Aweme
                topAwemes.any { aweme.aid == it.aid }
            }
            (mData as CreativeToolDetailListModel).awemeList = filtered.convert()
        }
    }

    override fun getItems(): MutableList<Aweme>? {
        val model = mData
        if (model != null && !(model as CreativeToolDetailListModel).mergeAwemeList().isEmpty()) {
            return (mData as CreativeToolDetailListModel).mergeAwemeList()
        }
        return null
    }

    override fun loadMoreList(vararg p0: Any?) {
        val s = p0[1] as Int
        val t = p0[2] as String?
        val startTs = (p0[3] as? Long) ?: System.currentTimeMillis()
        requestList(
            scene = s,
            startTime = startTs,
            cursor = if (isDataEmpty()) 0L else (mData as CreativeToolDetailListModel).cursor,
            thirdId = t
        )
    }

    override fun refreshList(vararg p0: Any?) {
        seenAwemeIds.clear()
        val s = p0[1] as Int
        val t = p0[2] as String?
        val startTs = (p0[3] as? Long) ?: System.currentTimeMillis()
        requestList(
            scene = s,
            startTime = startTs,
            cursor = 0L,
            thirdId = t
        )
    }

    override fun checkParams(vararg p0: Any?): Boolean = p0.size >= 4

    override fun isHasMore(): Boolean =
        mData != null && (mData as CreativeToolDetailListModel).hasMore == 1

    override fun isDataEmpty(): Boolean {
        return (mData == null || (mData as CreativeToolDetailListModel).hasMore == 0) &&
            ListUtils.isEmpty(getItems())
    }

    override fun handleData(p0: Any?) {
        val model = p0 as CreativeToolDetailListModel?
        val data = model?.mergeAwemeList()

        if (model == null || data.isNullOrEmpty()) {
            val msg = model?.message
            val logId = model?.extra?.logid
            val sceneLocal = scene ?: 0
            val idLocal = thirdId ?: ""
            reportLoadEvent(
                scene = sceneLocal,
                thirdId = idLocal,
                totalStart = totalStart,
                costStart = costStart,
                firstLoad = false,
                errorStage = "List",
                errorMsg = msg,
                logId = logId
            )
            mIsNewDataEmpty = true
            return
        }

        mIsNewDataEmpty = false
        val total = data.size
        for (index in 0 until total) {
            val item = ListProtector.get(data, index) as Aweme
            val appended = pluggableSpi(IAwemeService::class.java)?.processAweme(item)
            val impl = pluggableSpi(IRequestIdService::class.java)
            impl?.attachRequestId(
                index,
                appended?.aid + when (type) {
                    CreativeToolType.DUET -> "27054"
                    CreativeToolType.AI_MAGIC -> "28055"
                },
                model.requestId
            )
            if (appended != null) {
                ListProtector.set(data, index, appended)
            }
        }

        // 去重逻辑
        val sourceList =
            if (model.awemeList == null || model.awemeList!!.isNotEmpty()) model.awemeList else null
        sourceList?.let { list ->
            val it = list.iterator()
            while (it.hasNext()) {
                val aw = it.next()
                val aid = aw.aid
                if (aid != null && !seenAwemeIds.contains(aid)) {
                    seenAwemeIds.add(aid)
                } else {
                    it.remove()
                }
            }
        }

        when (mListQueryType) {
            1 -> {
                // Init/Refresh
                mData = model
                topAwemes.clear()
                model.topAwemeList?.let { topAwemes.addAll(it) }
                val sceneLocal = scene ?: 0
                val idLocal = thirdId ?: ""
                reportLoadEvent(
                    scene = sceneLocal,
                    thirdId = idLocal,
                    totalStart = totalStart,
                    costStart = costStart,
                    firstLoad = firstLoad,
                    errorStage = null,
                    errorMsg = null,
                    logId = null
                )
                firstLoad = false
            }

            4 -> {
                // Load more
                val current = mData as CreativeToolDetailListModel
                model.awemeList?.let { src -> current.awemeList?.addAll(src) }
                current.cursor = model.cursor
                current.hasMore = model.hasMore
                current.pageExtra = model.pageExtra
                val sceneLocal = scene ?: 0
                val idLocal = thirdId ?: ""
                reportLoadEvent(
                    scene = sceneLocal,
                    thirdId = idLocal,
                    totalStart = totalStart,
                    costStart = costStart,
                    firstLoad = false,
                    errorStage = null,
                    errorMsg = null,
                    logId = null
                )
            }

            else -> {}
        }
    }

    override fun deleteItem(p0: Any?): Boolean {
        val item = p0 as Aweme
        val removed = removeAweme(getItems(), item, mNotifyListeners)
        val source = mData as CreativeToolDetailListModel
        source.awemeList?.removeIf({ it.aid == item.aid }, true)
        source.topAwemeList?.removeIf({ it.aid == item.aid }, true)
        topAwemes.removeIf({ it.aid == item.aid }, true)
        return removed
    }

    fun requestList(scene: Int, startTime: Long, cursor: Long, thirdId: String?) {
        this.scene = scene
        this.thirdId = thirdId
        totalStart = startTime
        costStart = System.currentTimeMillis()

        CoroutineLauncher.launch(
            scope.value as TaskScope,
            null,
            null,
            FetchCreativeToolList(scene, thirdId, cursor, this, startTime, null),
            3
        )
    }

    companion object {
        @JvmStatic
        fun reportLoadEvent(
            scene: Int,
            thirdId: String,
            totalStart: Long,
            costStart: Long,
            firstLoad: Boolean,
            errorStage: String?,
            errorMsg: String?,
            logId: String?
        ) {
            runCatching {
                val builder = ParamsBuilder()
                builder.putSanitized("scene", scene.toString())
                builder.putSanitized("third_id", thirdId)
                builder.putLong(System.currentTimeMillis() - costStart, "cost")
                builder.putLong(System.currentTimeMillis() - totalStart, "total_cost")
                builder.putSanitized("cost_type", "List")
                builder.putInt(if (firstLoad) 1 else 0, "is_list_first_load")
                builder.putSanitized("error_stage", errorStage)
                builder.putSanitized("error_msg", errorMsg)
                builder.putSanitized("log_id", logId)
                EventTracker43.trackEventAll("creative_tool_anchor_detail_page", builder.params)
            }
        }
    }
}
