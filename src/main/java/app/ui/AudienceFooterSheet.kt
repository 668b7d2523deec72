package app.ui

import android.view.View
import android.os.Bundle
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.story.audiencefooter.view.AudienceFooterBottomSheetComponent
import kotlin.jvm.internal.AFwS204S0000000_25

object AudienceFooterSheet : LayoutBinder {
    override fun bindLayout(
        iconView: View?,
        relationText: VideoPublishEditModel?,
        paint: ((Int) -> Unit)?,
        onSuccess: ((Int) -> Unit)?
    ) {
        val context = iconView?.context ?: return
        val fragmentManager = context.resolveActivity()?.supportFragmentManager ?: return
        relationText ?: return
        AudienceFooterBottomSheetComponent().apply {
            val args = Bundle()
            PublishEditHelper3.putModelIntoBundle(args, relationText)
            arguments = args
            onClickAction = paint
            onDismissAction = onSuccess
        }.run {
            val dismissAction = AFwS204S0000000_25.`get$arr$`(653)
            val sheetBuilder = SheetBuilder2(false, 0)
            val sheet: TuxSheet = sheetBuilder.sheet
            sheet.contentFragment = this
            sheet.draggable = false
            sheetBuilder.setStateInit(1)
            sheet.dismissCallback = DismissHandler5(dismissAction, 1)
            sheet.show(fragmentManager, "AudienceFooter")
        }
    }

}
