/*
 * Acts as the list adapter for the presenter-based template page, showing own and other
 * noticeboard templates in two sections. attachView binds the item delegates and installs this
 * presenter on the RecyclerView. It then registers dataCallback with the manager and fills the
 * list only if the manager already holds data. The callback fields take this presenter as owner,
 * and the constructor's reset, loading-state and scroll lambdas are kept for them. cancel releases
 * the download callback and the five manager callbacks before the base cancel runs.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.data.multi_guest_play.NoticeboardTemplate

/**
 * 留言板模板列表 Presenter。
 *
 * 展示"我的模板"与"全部模板"两个分区，并把模板条目的操作交给 [callbacks] 处理。
 */
internal class NoticeboardPanelPresenter(
    val context: Context,
    val channel: DataChannel,
    val sceneType: CanvasInfo2,
    val resetAction: () -> Unit,
    val stateAction: (loading: Boolean) -> Unit,
    val scrollAction: (position: Int) -> Unit,
) : ScrollablePageCallback() {

    /** 最近一次开始下载的模板 id */
    var lastTemplateId: Long = 0L
    /**
     * The same set is given to NoticeBoardTemplateAdapter, so selection survives refreshList
     * rebuilds.
     */
    val selectedIds = HashSet<Long>()

    /** 在 attachView 中注册到管理器的数据回调 */
    val dataCallback: ResetOnResultCallback =
        ResetOnResultCallback(this)

    /**
     * NoticeboardPresenterCallback passes this to useTemplate and useMaterial.
     */
    val selectCallback: ResetAndNotifyAction =
        ResetAndNotifyAction(this)

    /** 模板结果通知回调 */
    val updateCallback: ResetOnTaskAction =
        ResetOnTaskAction(this)

    /** 修改模板私有状态的回调 */
    val signalCallback: ResetOnSignalAction =
        ResetOnSignalAction(this)

    val downloadCallback: TemplateDownloadPresenterCallback =
        TemplateDownloadPresenterCallback(this)

    /**
     * A single shared cancel task whose position is set before every cancelUseTemplate call.
     */
    val statusCallback: CancelNotifyPositionTask =
        CancelNotifyPositionTask(this)

    /** 模板条目操作回调 */
    val callbacks: NoticeboardPresenterCallback =
        NoticeboardPresenterCallback(this)

    override fun cancel() {
        CloudDraftItemManager.cancel(downloadCallback)
        NoticeboardTemplateManager.removeCallback(dataCallback)
        NoticeboardTemplateManager.removeCallback(statusCallback)
        NoticeboardTemplateManager.removeCallback(selectCallback)
        NoticeboardTemplateManager.removeCallback(updateCallback)
        NoticeboardTemplateManager.removeCallback(signalCallback)
        super.cancel()
    }

    override fun attachView(recyclerView: RecyclerView) {
        bindDelegate(TemplateTitleInfo::class.java, CountdownTitleAdapter())
        bindDelegate(
            TemplateContentInfo::class.java,
            NoticeBoardTemplateAdapter(
                context,
                callbacks,
                sceneType,
                selectedIds,
            )
        )
        // The action of the placeholder for an empty own section resets lastTemplateId to 0.
        bindDelegate(
            TemplateEmptyContentInfo::class.java,
            PlaceholderDelegate { lastTemplateId = 0 }
        )
        recyclerView.adapter = this

        // Registered under key 1, and cancel removes it again.
        NoticeboardTemplateManager.addCallback(1, dataCallback)

        // When both lists are empty the list is left as it is until refreshList is called later.
        if (!NoticeboardTemplateManager.otherTemplates.isEmpty() ||
            !NoticeboardTemplateManager.ownTemplates.isEmpty()
        ) {
            refreshList()
        }
    }

    /** 按当前模板数据重建列表 */
    fun refreshList() {
        // The own section's title carries the own-template count, followed by its rows or a
        // placeholder. The others section has a title with count 0 and its rows, and appears only
        // when others exist. Empty own and other lists give Title(0, 0) and the placeholder.
        val list: ItemList3<Any> = ItemList3()
        val myTemplates = ArrayList<Any>().apply {
            for (template in NoticeboardTemplateManager.ownTemplates) {
                add(template)
            }
        }
        val allTemplates = ListUtils17.copyOf(NoticeboardTemplateManager.otherTemplates)
        if (myTemplates.isEmpty()) {
            list.add(TemplateTitleInfo(0, 0))
            list.add(TemplateEmptyContentInfo())
        } else {
            list.add(TemplateTitleInfo(0, myTemplates.size))
            for (template in myTemplates) {
                list.add(TemplateContentInfo(0, (template as NoticeboardTemplate)))
            }
        }
        if (allTemplates != null && !allTemplates.isEmpty()) {
            list.add(TemplateTitleInfo(1, 0))
            for (template in allTemplates) {
                list.add(TemplateContentInfo(1, template))
            }
        }
        submitList(list)
    }
}
