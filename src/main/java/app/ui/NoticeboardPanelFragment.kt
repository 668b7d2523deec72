/*
 * A bottom-sheet dialog that lists noticeboard templates from NoticeboardTemplateManager in two
 * sections, own templates and all others. onCreate sets up the RecyclerView, binds one delegate
 * per item class, fills the list and reports that the panel was shown. refreshList rebuilds the
 * whole list from the manager each time it is called. The callback fields take this dialog as
 * owner and are handed to the adapter, the manager and CloudDraftItemManager, so row actions,
 * results and downloads all report back here. onDetachedFromWindow releases the download callback
 * and the manager callbacks.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdk.chatroom.ui.SSLinearLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.multi_guest_play.NoticeboardTemplate

/**
 * 留言板模版列表弹窗
 *
 * 展示"我的模板"与"全部模板"两个分区。
 */
internal class NoticeboardPanelFragment(
    val params: TemplateDialogParams,
) : BaseBottomSheetDialog(params.context) {

    override fun getLayoutRes() = R.layout.gbp

    var recyclerView: CoHostRecyclerView? = null
    var emptyView: View? = null
    val adapter = PlayListPresenter()

    /**
     * The same set is passed to NoticeBoardTemplateAdapter, so any selection kept there lasts as
     * long as this dialog and survives list rebuilds.
     */
    val selectedIds = HashSet<Long>()

    /** 最近一次开始下载的模板 id */
    var lastTemplateId: Long = 0

    /** 下载完成后弹创建 dialog */
    val downloadCallback = TemplateDownloadCallback4(this)

    /**
     * Shared by every cancel request. NoticeboardFragmentCallback sets its position before each
     * use.
     */
    val cancelTask: CancelNotifyItemTask = CancelNotifyItemTask(this)

    val dataCallback: ScrollToTopAction = ScrollToTopAction(this)

    /** 模板结果通知回调 */
    val updateCallback: RefreshOnTaskAction = RefreshOnTaskAction(this)

    /** 修改模板私有状态的回调 */
    val errorCallback: RefreshOnSignalAction = RefreshOnSignalAction(this)

    /** 模板条目操作回调 */
    val statusCallback: NoticeboardFragmentCallback = NoticeboardFragmentCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        emptyView = findViewById(R.id.o4u)
        // Stays null if the view is not found, and every later use goes through a safe call.
        recyclerView = findViewById<CoHostRecyclerView>(R.id.o4s)?.also {
            val lm = SSLinearLayoutManager(context)
            lm.orientation = LinearLayoutManager.VERTICAL
            it.layoutManager = lm
        }

        // Each item is drawn by the delegate bound to its class: section titles, template rows,
        // and the placeholder for an empty own section.
        adapter.bindDelegate(TemplateTitleInfo::class.java, CountdownTitleAdapter())
        adapter.bindDelegate(
            TemplateContentInfo::class.java,
            NoticeBoardTemplateAdapter(
                params.context,
                statusCallback,
                params.config.sceneType,
                selectedIds,
            )
        )
        adapter.bindDelegate(
            TemplateEmptyContentInfo::class.java,
            PlaceholderDelegate {
            }
        )
        recyclerView?.setAdapter(adapter)

        emptyView?.click {
            dismiss()
        }

        refreshList()
        // 上报面板展示事件
        val source = MultiCanvasUtils.mapSceneType(params.config.sceneType)
        NoticeboardReporter.reportPanelShow(
            source = source,
            openType = CanvasSource.TEMPLATES,
            action = "in_spots"
        )
    }

    override fun onDetachedFromWindow() {
        // 取消监听
        CloudDraftItemManager.cancel(downloadCallback)
        // The download callback and these four manager callbacks all take this dialog as owner, so
        // they are released here, before super runs, when the dialog leaves the window.
        NoticeboardTemplateManager.removeCallback(cancelTask)
        NoticeboardTemplateManager.removeCallback(dataCallback)
        NoticeboardTemplateManager.removeCallback(updateCallback)
        NoticeboardTemplateManager.removeCallback(errorCallback)
        super.onDetachedFromWindow()
    }

    /**
     * The own section always gets a title, followed by its rows or a single placeholder. The
     * others section appears only when its list is non-null and non-empty. With own [A, B] and no
     * others the list is Title(0, 2), A, B. With no own templates and others [C] it is Title(0,
     * 0), placeholder, Title(1, 0), C.
     */
    fun refreshList() {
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
        // onLoadStart is signalled just before the rebuilt list is submitted.
        params.loadCallback?.onLoadStart()
        adapter.submitList(list)
    }
}
