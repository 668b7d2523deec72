/*
 * Renders one row of a mention video list. invoke reads the row index from p2, the Composer from
 * p3 and change flags from p4, then looks up that entry in items and passes it to
 * MentionContentKt.MentionVideoItem together with two remembered callbacks. A boolean state is
 * seeded from the view model's shouldShowFanSpotlight and remembered once; it supplies hasClicked
 * and is also captured by the second callback. Each callback is rebuilt only when the composer
 * reports that one of its captured objects changed.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.aweme.viewmodel.BaseVideoListVM
import com.ss.android.ugc.aweme.viewmodel.MentionFavoriteVideoVM
import com.ss.android.ugc.aweme.viewmodel.MentionVideoShareModel
import kotlin.jvm.internal.AwS45S0500000_30

class MentionVideoListFooterContent(
    @JvmField val items: List<VideoItem2>,
    @JvmField val vm: MentionFavoriteVideoVM,
    @JvmField val publishService: IAVPublishService,
    @JvmField val view: View,
    @JvmField val shareModel: MentionVideoShareModel,
) : LambdaBase(4), ItemContent {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val p02 = (p2 as Number).toInt()
        val composer = p3 as Composer
        var p3Int = (p4 as Number).toInt()
        // The composer is asked only when the caller left the index slot (0x30) unset; 32 marks a
        // changed index and 16 an unchanged one.
        if ((p3Int and 0x30) == 0) {
            p3Int = p3Int or if (composer.changed(p02)) 32 else 16
        }
        // 0x91 keeps bit 0 and the low bits of two slots, and 144 is 0x80 plus 0x10. The body is
        // skipped only when bit 0 is clear, the index is unchanged, 0x80 is set and the composer
        // is skipping, so a changed index always runs the body.
        if (p3Int and 0x91 != 144 || !composer.isSkipping()) {
            composer.startReplaceGroup(1849434622)
            val videoListVM: BaseVideoListVM = vm
            var data = composer.rememberedValue()
            val empty = ComposerEmpty.EMPTY
            if (data == empty) {
                // This runs only on the first pass, so later results of shouldShowFanSpotlight are
                // not read here.
                data = StateFactory3.mutableStateOf(videoListVM.shouldShowFanSpotlight())
                composer.updateRememberedValue(data)
            }
            val mutableState = data as StateHolder<*>
            composer.endReplaceGroup()
            val item = ListProtector.get(items, p02)
            val hasClicked = mutableState.value as Boolean
            composer.startReplaceGroup(-1224400529)
            val z10 = composer.changedInstance(item) or composer.changedInstance(vm) or
                composer.changedInstance(publishService) or composer.changedInstance(view) or
                composer.changedInstance(shareModel)
            var data3 = composer.rememberedValue()
            // The callback is rebuilt when any of the five captured objects is reported changed,
            // or when nothing is stored yet.
            if (z10 || data3 == empty) {
                data3 = AwS45S0500000_30(item, vm, publishService, view, shareModel, 3)
                composer.updateRememberedValue(data3)
            }
            val function = data3 as Function0<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1224400529)
            // Unlike the first callback, this key set leaves out view, and the callback captures
            // mutableState instead of view.
            val z11 = composer.changedInstance(item) or composer.changedInstance(vm) or
                composer.changedInstance(publishService) or composer.changedInstance(shareModel)
            var data4 = composer.rememberedValue()
            if (z11 || data4 == empty) {
                data4 = AwS45S0500000_30(item, vm, publishService, shareModel, mutableState, 4)
                composer.updateRememberedValue(data4)
            }
            val function2 = data4 as Function0<*>
            composer.endReplaceGroup()
            MentionContentKt.MentionVideoItem(item, hasClicked, function, null, function2, composer, 0, 8)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
