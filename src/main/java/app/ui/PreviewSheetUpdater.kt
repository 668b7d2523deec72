package app.ui

import android.view.View
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewProbationSettings
import app.ui.click2.ClickActionListener
import app.ui.click2.PreviewClickListener
import kotlin.jvm.internal.AFwS283S0000000_6
import kotlin.jvm.internal.AwS568S0100000_6

class PreviewSheetUpdater(
    @JvmField val rootView: View?,
    @JvmField val initializer: BasePreviewSettingMainFragmentSheetInitializer,
    @JvmField val titleText: ScalableTextView2?,
    @JvmField val subtitleText: ScalableTextView2?,
    @JvmField val iconView: LiveIconView?,
) : () -> Any? {

    override fun invoke(): Any? {
        ViewUtils.setVisible(rootView)
        return if (!BasePreviewSettingMainFragmentSheetInitializer.LIZJ()) {
            rootView?.let { root ->
                ViewUtils2.bindToView(PreviewClickListener(initializer, 16), root)
            }
            rootView?.let { root ->
                AccessibilityActionBinder.bindInitCallback(root, AFwS283S0000000_6.`get$arr$`(8))
            }
            if (LivePreviewProbationSettings.enable()) {
                initializer.LLILL?.let { channel ->
                    channel.aG2(
                        initializer.LL,
                        RoomCreateInfoChannel::class.java,
                        AwS568S0100000_6(rootView, 197),
                    )
                }
            }
            Unit
        } else {
            titleText?.setTextColor(
                ResourceUtils4.getThemedColor(
                    com.ss.android.ugc.tiktok.lite.R.attr.esi,
                    initializer.LL.context,
                ),
            )
            subtitleText?.setTextColor(
                ResourceUtils4.getThemedColor(
                    com.ss.android.ugc.tiktok.lite.R.attr.esi,
                    initializer.LL.context,
                ),
            )
            iconView?.setIconTint(
                ResourceUtils4.getThemedColor(
                    com.ss.android.ugc.tiktok.lite.R.attr.esi,
                    initializer.LL.context,
                ),
            )
            rootView?.let { root ->
                ViewUtils2.bindToView(ClickActionListener(0), root)
                Unit
            }
        }
    }
}
