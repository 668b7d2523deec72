package app.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AwS407S0200000_13
import kotlin.jvm.internal.AwS420S0200000_26
import kotlin.jvm.internal.AwS588S0100000_26
import Y.ViewClickListener
import Y.ViewClickListener2

class NoticeBoardPicturePickerDialog(
    context: Context,
    val onSelected: (String, Boolean) -> Unit
) : BaseBottomSheetDialog(context) {

    val hostTool = LazyFactory2.of(AFwS205S0000000_26.`get$arr$`(411))

    var selectedItem: PickerItem? = null

    var previousItem: PickerItem? = null

    var dropdownView: TuxTextView? = null

    var pendingInsertPosition = -1

    override fun getLayoutRes(): Int {
        return R.layout.g9b
    }

    var noticeRecycler: CoHostRecyclerView? = null
    var pictureRecycler: CoHostRecyclerView? = null

    var noticeAdapter: EmoteAdapter3? = null
    var pictureAdapter: EmoteAdapter3? = null

    var permissionListener: PermissionListener? = null

    var permissionDeniedCount = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val cutoutLayout = findViewById<RoundRectCutoutLayout>(R.id.t3v)!!
        val radius = 12
        cutoutLayout.setCornerRadii(
            PixelUtils.round(DimenUtils.dp(radius)),
            0,
            PixelUtils.round(DimenUtils.dp(radius)),
            0
        )

        findViewById<TuxTextView>(R.id.d0_)?.apply {
            ViewUtils5.setClickListener(
                this,
                ViewClickListener(this@NoticeBoardPicturePickerDialog, 306)
            )
            setText(R.string.w7a)
        }

        findViewById<TextView>(R.id.title)?.setText(R.string.w76)

        findViewById<TuxTextView>(R.id.fq2)?.apply {
            ViewUtils5.setClickListener(
                this,
                ViewClickListener(this@NoticeBoardPicturePickerDialog, 307)
            )
            setText(R.string.w74)
        }

        dropdownView = findViewById<TuxTextView>(R.id.s6v)?.apply {
            setText(R.string.w75)
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_chevron_down
                    width = PixelUtils.round(DimenUtils.dp(16))
                    height = PixelUtils.round(DimenUtils.dp(16))
                    tintAttr = R.attr.epn
                }.build(this@NoticeBoardPicturePickerDialog.context),
                null
            )
            compoundDrawablePadding = PixelUtils.round(DimenUtils.dp(4))
            ViewHelper.setThrottledClick(2000L, this, AwS588S0100000_26(this@NoticeBoardPicturePickerDialog, 897))
        }

        noticeRecycler = findViewById<CoHostRecyclerView>(R.id.ruh)
        noticeRecycler?.apply {
            noticeAdapter = EmoteAdapter3().apply {
                register(NoticeItem::class.java, PictureItemDelegate(AwS588S0100000_26(this@NoticeBoardPicturePickerDialog, 898)))
            }
            layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
            adapter = noticeAdapter
            val items = mutableListOf<PickerItem>()
            MultiCanvasUtils.loadPictures(
                AwS420S0200000_26(this@NoticeBoardPicturePickerDialog, items, 160),
                AwS420S0200000_26(this@NoticeBoardPicturePickerDialog, items, 161)
            )
        }

        pictureRecycler = findViewById<CoHostRecyclerView>(R.id.iak)?.apply {
            ViewHelper.setGone(this)
            pictureAdapter = EmoteAdapter3().apply {
                register(PickerItem::class.java, NoticeBoardItemDelegate(AwS588S0100000_26(this@NoticeBoardPicturePickerDialog, 899)))
            }
            layoutManager = GridLayoutManager(this@NoticeBoardPicturePickerDialog.context, 3)
            adapter = pictureAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    PixelUtils.round(DimenUtils.dp(2))
                )
            )
        }

        findViewById<LoadingIconButton>(R.id.p2t)?.apply {
            ViewUtils5.setTouchListener(
                this,
                ViewClickListener2(this@NoticeBoardPicturePickerDialog, 242)
            )
            setTextColor(
                DisplayUtils3.getThemedColor(R.attr.esf, this@NoticeBoardPicturePickerDialog.context)
            )
            setBackgroundColor(
                DisplayUtils3.getThemedColor(R.attr.enq, this@NoticeBoardPicturePickerDialog.context)
            )
        }

        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                "android.permission.READ_MEDIA_IMAGES"
            } else {
                "android.permission.READ_EXTERNAL_STORAGE"
            }
        if (PermissionChecker8.check(
                context,
                permission
            ) == 0
        ) {
            pictureRecycler?.let { ViewHelper.setVisible(it) }
            findViewById<View>(R.id.pom)?.let {
                ViewHelper.setGone(it)
            }
            val firstLoad = BooleanHolder()
            firstLoad.element = true
            MultiCanvasUtils.loadPictures(
                AwS407S0200000_13(
                    this@NoticeBoardPicturePickerDialog,
                    firstLoad,
                    116
                ),
                null
            )
            dropdownView?.isClickable = true
        } else {
            pictureRecycler?.let { ViewHelper.setGone(it) }
            findViewById<View>(R.id.pom)?.let { ViewHelper.setVisible(it) }
            dropdownView?.isClickable = false
            permissionDeniedCount++
        }
        val host = TuxDialogHelper.hostOf(context)
        permissionListener = PermissionListener(this)
        val hostCreativeTool = hostTool.value as IHostCreativeTool
        hostCreativeTool.bU1(
            host,
            permissionListener
        )
    }

    fun handleClickBaseItem(item: PickerItem) {
        Logger26.log("NoticeBoardPicturePickerDialog", "handleClickBaseItem: $item")
        if (!item.isSelected) {
            updateSelection(item)
        }
    }

    fun updateSelection(data: PickerItem) {
        previousItem = selectedItem
        selectedItem = data
        if (previousItem != selectedItem) {
            Logger26.log("NoticeBoardPicturePickerDialog", "start refreshSelectedStatus")
            previousItem?.let { previous ->
                previous.isSelected = false
                if (previous is NoticeItem) {
                    var index = -1
                    noticeAdapter?.items?.let { it ->
                        for (i in it.indices) {
                            val item = it[i]
                            if (item is NoticeItem && item.index == previous.index) {
                                index = i
                                break
                            }
                        }
                    }
                    if (index != -1) {
                        noticeAdapter?.notifyItemChanged(index, PayloadType.SELECTION)
                    } else {
                        noticeAdapter?.notifyDataSetChanged()
                    }
                } else {
                    var index = -1
                    pictureAdapter?.items?.let { it ->
                        for (i in it.indices) {
                            val item = it[i]
                            if (item is PickerItem && item.path == previous.path) {
                                index = i
                                break
                            }
                        }
                    }
                    if (index != -1) {
                        pictureAdapter?.notifyItemChanged(index, PayloadType.SELECTION)
                    } else {
                        pictureAdapter?.notifyDataSetChanged()
                    }
                }
            }
            selectedItem?.let { current ->
                current.isSelected = true
                if (current is NoticeItem) {
                    var index = -1
                    noticeAdapter?.items?.let { it ->
                        for (i in it.indices) {
                            val item = it[i]
                            if (item is NoticeItem && item.index == current.index) {
                                index = i
                                break
                            }
                        }
                    }
                    if (index != -1) {
                        noticeAdapter?.notifyItemChanged(index, PayloadType.SELECTION)
                    } else {
                        noticeAdapter?.notifyDataSetChanged()
                    }
                } else {
                    var index = -1
                    pictureAdapter?.items?.let { it ->
                        for (i in it.indices) {
                            val item = it[i]
                            if (item is PickerItem && item.path == current.path) {
                                index = i
                                break
                            }
                        }
                    }
                    if (index != -1) {
                        pictureAdapter?.notifyItemChanged(index, PayloadType.SELECTION)
                    } else if (pendingInsertPosition != -1) {
                        pictureAdapter?.notifyItemInserted(pendingInsertPosition)
                        pendingInsertPosition = -1
                    } else {
                        pictureAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun dismiss() {
        val hostCreativeTool = hostTool.value as IHostCreativeTool
        hostCreativeTool.fV0(permissionListener)
        super.dismiss()
    }

    companion object {
        var instance: NoticeBoardPicturePickerDialog? = null
    }
}
