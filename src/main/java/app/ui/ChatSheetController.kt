package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS404S0200000_10

class ChatSheetController(val context: Context?, val fragment: Fragment?) :
    ChatNoticeView {

    val delegate = ListenerDispatcher2()
    var sheet: TuxSheet? = null
    val favoriteService: DeferredValue2 = LazyFactory2.lazy(AFwS184S0000000_10.`get$arr$`(634))

    fun showSheet() {
        val ctx = context ?: return
        val fragment =
            fragment ?: return
        val sc =
            SafFragmentResolver2.resolveForFragment(fragment) ?: return
        val fragmentManager = sc.fragmentManager ?: return

        if (!shouldShowSheet()) return

        val builder = IntroSheetBuilder()
        builder.icon = DrawableBuilder().apply {
            drawableRes = R.drawable.r7
        }.build(ctx)
        builder.title = ctx.getString(R.string.sbx)
        builder.layoutType = 1
        builder.items = arrayOf(
            ChoiceItem2(
                R.raw.icon_bookmark_collection_fill, null,
                ctx.getString(R.string.sby),
                ThemeAttrResolver2.resolveAttr(R.attr.a0u, ctx), 2
            ),
            ChoiceItem2(
                R.raw.icon_person_fill, null,
                ctx.getString(R.string.sbz),
                ThemeAttrResolver2.resolveAttr(R.attr.a0u, ctx), 2
            )
        )
        builder.draggable = true
        builder.setPrimaryButton(
            ctx.getString(R.string.sbw),
            AFwS232S0000000_10.`get$arr$`(658)
        )
        val sheetBuilder = builder.buildSheet()

        val tuxSheet = sheetBuilder.sheet
        tuxSheet.cancelListener = SheetCancelListener(this, 1)
        tuxSheet.dismissListener = SheetDismissListener4(this, 6)
        sheet = tuxSheet

        MainThreadPoster5.post(AwS404S0200000_10(this, fragmentManager, 94))

        (favoriteService.value as IFavoriteService?)?.refreshFavorites()
    }

    fun shouldShowSheet(): Boolean {
        return CollaborativeCollectionFlags.isCollaborativeEnabled() &&
                (favoriteService.value as IFavoriteService?)?.isFavoriteListEmpty() == false
    }

    override fun addDismissListener(noticeListener: ChangeListener3?) {
        delegate.addDismissListener(noticeListener)
    }

    override fun removeDismissListener(noticeListener: ChangeListener3?) {
        delegate.removeDismissListener(noticeListener)
    }

    override fun dismiss() {
        delegate.dismiss()
    }
}
