/*
 * Builds a rounded message-input bar. It inflates a layout into this FrameLayout, gives the send
 * button a pill background and an up-arrow icon, rounds the edit box, and looks up the text field
 * and avatar. When the account service exists and returns an avatar URL, the avatar load is
 * launched in a coroutine on a shared dispatcher and gets this view.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QuickProductInputView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        ViewHelper.inflate(ViewHelper.layoutInflater(context), R.layout.ae2, this, true)
        sendButton = findViewById(R.id.u2c)
        val builder = GradientDrawableBuilder()
        // The corner radius and icon sizes are dp values converted to pixels, so the shapes scale
        // with screen density.
        builder.radius = DpConverter.dpToPx(100)
        builder.defaultColorRes = R.attr.nn
        sendButton.background = builder.build(getContext())
        val iconBuilder = IconDrawableBuilder()
        // The icon builder takes whole pixels, so the 18dp pixel value is rounded to an int for
        // both width and height.
        iconBuilder.width = NumberUtils.roundToInt(DpConverter.dpToPx(18))
        iconBuilder.height = NumberUtils.roundToInt(DpConverter.dpToPx(18))
        iconBuilder.iconRes = R.raw.icon_arrow_up_bold
        iconBuilder.tintColorAttr = R.attr.zy
        sendButton.setTuxIcon(iconBuilder)
        editBox = findViewById(R.id.ls_)
        val inputBuilder = GradientDrawableBuilder()
        inputBuilder.radius = DpConverter.dpToPx(22)
        inputBuilder.defaultColorRes = R.attr.zc
        editBox.background = inputBuilder.build(getContext())
        editText = findViewById(R.id.gdk)
        avatar = findViewById(R.id.b9_)
        // If the service lookup returns null, or there is no avatar URL, no load is started and
        // the avatar view keeps its layout default.
        val service = pluggableSpi(IAccountUserService::class.java)
        if (service != null) {
            val url = service.getAvatarUrl()
            if (url != null) {
                CoroutineScope(CoroutineDispatchers.shared).launch {
                    InputBoxAvatarLoader.load(url, this@QuickProductInputView)
                }
            }
        }
    }

    /**
     * These four views are assigned only in the constructor, after inflation, so they are non-null
     * for the life of the view.
     */
    val sendButton: TuxIconView
    val editBox: View
    val editText: AltEditText
    val avatar: AvatarView

}
