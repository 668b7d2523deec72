package app.ui

import Y.ACListenerS127S0100000_8
import Y.ARunnableS93S0100000_8
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS570S0100000_8

class PictureHashtagEmbedHandler(
    context: Context,
    layout: FrameLayout,
    layout1: FrameLayout,
    ps: LifecycleOwner,
    kbc: StickerCallbacks,
    kb: StickerServices
) : StickerOverlayBase<EmbedHashTagStickerModel>(context, layout, layout1, ps, kbc, kb) {

    var stickerView: EmbedHashTagStickerView? = null
    val editorContext: EditorContext =
        kb.get(EditorContext::class) as EditorContext


    override fun withId(model: StickerModel, i: Int): StickerModel {
        val ec = model as EmbedHashTagStickerModel
        val basem = ec.baseStickerModel
        if (!StickerModelUtilsKt.hasTimeRange(ec.baseStickerModel)) {
            StickerModelUtilsKt.clampTimeRange(
                basem,
                editorContext.editorDuration()
            )
        }
        // Only add a separator when the directory does not already end with one.
        val dir = battleId.stickerDir
        val filepath = (if (dir.endsWith(File.separator)) dir else dir + File.separator) +
                System.currentTimeMillis() + ".png"
        return basem.copy(
            id = i,
            alpha = basem.alpha,
            isEmbed = true,
            compilePath = filepath
        ).run {
            ec.copy(
                baseStickerModel = this,
                visible = false
            )
        }
    }

    override fun stickerType(): StickerType4 {
        return StickerType4.PICTURE_HASHTAG_EMBED
    }

    override fun onStickerEvent(
        av: HitResult?,
        ql: TextEditViewShowParams?,
        at: StickerEventDispatcher?,
        s: String?,
        function: Function1<*, *>?
    ) {
        val model = ((av?.currentModel()
            ?: EmbedHashTagStickerModel(BaseStickerModel(), 0L, "", false, false, true))
                as EmbedHashTagStickerModel).apply {
            if (StickerPageUtilsKt.isStickerPage(s)) {
                this.baseStickerModel.stickerSource = "2"
            }
        }
        if (stickerView == null) {
            stickerView = EmbedHashTagStickerView(context)
            val param = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            container.addView(stickerView, param)
            Point(
                (layout.left + layout.right) / 2,
                (layout.top + layout.bottom) / 2
            )
            val value = stickerView!!
            value.run {
                embedModel = model.copy(
                    baseStickerModel = model.baseStickerModel.copy()
                )
                editableState = ObservableState3(model.copy(editable = true, clickable = true, visible = true))
                readOnlyState = ObservableState3(model.copy(editable = false, clickable = false, visible = false))
                owner = this@PictureHashtagEmbedHandler.lifecycleOwner
                ViewHooks.inflate(R.layout.cel, ViewHooks.inflaterFrom(context), this)
                rootGroup = findViewById<View>(R.id.j2h) as ViewGroup
                overlayView = findViewById(R.id.xbt)
                contentContainer = findViewById<View>(R.id.vh2) as FrameLayout
                val editableView = EmbedHashTagItemView(14, context, null)
                editableView.bind(owner!!, editableState!!)
                editableItemView = editableView
                val editableParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                editableParams.gravity = Gravity.CENTER
                contentContainer!!.addView(editableItemView, editableParams)
                val readOnlyView = EmbedHashTagItemView(14, context, null)
                readOnlyView.bind(owner!!, readOnlyState!!)
                readOnlyItemView = readOnlyView
                val readOnlyParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                readOnlyParams.gravity = Gravity.CENTER
                addView(readOnlyItemView, readOnlyParams)
                ViewHooks.setOnClickListener(rootGroup!!, ACListenerS127S0100000_8(this, 135))
            }
        } else {
            stickerView!!.apply {
                embedModel = model.copy(
                    baseStickerModel = model.baseStickerModel.copy()
                )
                editableState!!.update(AwS570S0100000_8(model, 870), true)
                readOnlyState!!.update(AwS570S0100000_8(model, 871), true)
            }
        }

        stickerView!!.setStickerEditListener(
            StickerEditListener2(
                StickerType4.PICTURE_HASHTAG_EMBED,
                function as Function1<Any, Unit>?,
                at,
                av
            )
        )

        stickerView!!.apply {
            val oldVisibility = visibility
            visibility = View.VISIBLE
            AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
            if (embedModel!!.contentText.isEmpty()) {
                editableState!!.update(AFwS230S0000000_8.`get$arr$`(514), true)
                readOnlyState!!.update(AFwS230S0000000_8.`get$arr$`(515), true)
            }
            HandlerHook.viewPostDelay(this, ARunnableS93S0100000_8(this, 113), 300L)
        }
    }

    override fun createController(
        model: StickerModel,
        n: StickerConfig,
        lifecycleOwner: LifecycleOwner
    ): StickerPresenter2<EmbedHashTagStickerModel> {
        model as EmbedHashTagStickerModel
        val c = model.copy(
            visible = true
        )
        return EmbedHashTagStickerPresenter(
            context,
            c,
            layout,
            StickerConfig.copyWith(n, false, false, false, false, true, false, null, false, false, 2097087),
            lifecycleOwner,
            stickerStore
        )
    }
}
