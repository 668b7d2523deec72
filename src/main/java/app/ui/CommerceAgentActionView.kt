/*
 * Action bar button for a commerce agent action. Clicks are debounced and hand the render data's
 * rank to onClickListener. The name text is painted with a horizontal two-colour gradient spanning
 * its measured width. reportChatAgentLog sends an agent action event through a pluggable log
 * service.
 */
package app.ui

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.IAdChatAgentLogService

/**
 * 商业 Agent 动作条按钮，名称使用渐变色
 */
class CommerceAgentActionView @JvmOverloads constructor(
    context: Context
) :
    ActionBarItemView(context, null, 0) {

    /**
     * 点击回调
     */
    var onClickListener: ((Int) -> Unit)? = null

    /**
     * 隐藏回调
     */
    var onViewGoneListener: ((Int) -> Unit)? = null

    init {
        // Clicks pass through the shared debouncer. The rank falls back to -1 when it is missing
        // or not an integer, so a rank of "abc" gives -1.
        setOnClickListener(DebouncedClickListener8 {
            onClickListener?.invoke(renderData?.rank?.toIntOrNull() ?: -1)
        })

        // The gradient span is measured from the name text present at construction. Text set later
        // keeps that span, and CLAMP repeats the end colour beyond it.
        name?.let { name ->
            val l = LinearGradient(
                0f,
                0f,
                name.paint.measureText(name.text.toString()),
                0f,
                intArrayOf(
                    ColorProtector.parseColor("#A180FF"),
                    ColorProtector.parseColor("#D167FB")
                ),
                null,
                Shader.TileMode.CLAMP
            )

            name.paint.setShader(l)
            // Invalidate so the new shader is used on the next draw.
            name.invalidate()
        }
    }

    fun reportChatAgentLog(aweme: Aweme?, source: String) {
        // Nothing is logged when the service lookup returns null. The hint type defaults to 0, and
        // the channel becomes the literal "null" when the name view is missing.
        pluggableSpi(IAdChatAgentLogService::class.java).also {
            it?.logAgentAction(
                creativeId = aweme?.awemeRawAd?.creativeIdStr,
                rank = renderData?.rank?.toIntOrNull() ?: -1,
                hintType = renderData?.hint?.type ?: 0,
                logExtra = aweme?.awemeRawAd?.logExtra,
                enterMethod = source,
                enterFrom = CurrentAwemeHolder.enterFrom,
                channel = name?.text?.toString() ?: "null"
            )
        }
    }

    /**
     * Only defers to the base class, so the gradient is not recomputed here.
     */
    override fun refreshView() {
        super.refreshView()
    }

}
