package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS261S0000000_26
import kotlin.jvm.internal.AwS588S0100000_26

class DisabledReviveClickHandler(
        receiver: Any?,
) : FunctionReferenceBase(1, receiver, LiveHighLightPageFragment::class.java, "onClickDisabledRevive", "onClickDisabledRevive(I)V", 0), Function1<Int, kotlin.Unit> {
    override fun invoke(p1: Int) {
        val LiveHighLightPageFragment = (this.receiver as LiveHighLightPageFragment)
    val context = LiveHighLightPageFragment.context ?: return
        if ((LiveHighLightPageFragment.highlightViewModel.state
                    as LiveHighlightState).targetVideoItem.current()?.type == ReplayTabType.AUTOCUT.value) {
                ToastUtils.showToast(R.string.x66);
        } else if ((LiveHighLightPageFragment.highlightViewModel.state
                    as LiveHighlightState).targetVideoItem.current()?.revertStatus == 4) {
                ToastUtils.showToast(R.string.x6f);
        } else {
                if (SpriteCacheUtil.enabled) {
                    val builder = TextSheetBuilder(context)
                    builder.setTitleRes(R.string.x6f)
                    builder.setMessageRes(R.string.x6e)
                    DialogBuilder5.setButton(builder, DialogClickListener(context), 0, 6)
                    DialogHelper.setAction(builder, AFwS261S0000000_26.`get$arr$`(192))
                    builder.cancelable = false
                    TextSheetDialog(builder).show()
                } else {
                    val builder = TextSheetBuilder(context)
                    builder.setTitleRes(R.string.x6f)
                    builder.setMessageRes(R.string.x6c)
                    DialogBuilder5.setButton(builder, DialogClickListener(context), 0, 6)
                    DialogHelper.setAction(builder, AwS588S0100000_26(LiveHighLightPageFragment, 721))
                    builder.cancelable = false
                    TextSheetDialog(builder).show()
                    HighlightEventReporter.reportSettingPopup("show", null);
                }
        };
        HighlightEventReporter.reportEvent("grey", "grey");
    }
}
