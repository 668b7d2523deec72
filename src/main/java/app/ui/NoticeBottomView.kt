/*
 * Shows an optional "see more" text at the bottom of a notification item and makes the whole row
 * clickable toward the notice's schema URL. bind picks the URL and label from whichever notice
 * payload is present and passes them to bindBottomText, which does nothing when the URL is null or
 * empty. bindBottomText never hides anything itself, so reset must run before each rebind for a
 * recycled view to drop the previous text, click listener and touch listener.
 */
package app.ui

import app.lambda.BottomClickListener
import app.lambda.BottomTouchListener
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralTemplateNotice
import com.ss.android.ugc.tiktok.lite.R

/**
 * 通知底部操作区域（查看更多文本按钮）
 */
class NoticeBottomView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * The lookup is lazy because property initializers run before the init block inflates the
     * layout, so an eager findViewById here would find no child yet.
     */
    private val bottomTextLazy = lazy { findViewById<TuxTextView>(R.id.j02) }
    private val bottomText: TuxTextView? get() = bottomTextLazy.value

    private val defaultSeeMoreLazy = lazy { context.getString(R.string.ogq) }
    private val defaultSeeMore: String get() = defaultSeeMoreLazy.value

    init {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.a9o, this)
    }

    fun reset() {
        bottomText?.let { ViewUtils.setTextVisibility(it, View.GONE) }
        ViewUtils.setViewClickListener(this, null)
        setOnTouchListener(null)
    }

    /**
     * 根据通知类型绑定底部文本
     */
    fun bind(zx: SystemNotificationItem, cb: ItemCallbackTwo) {
        val n = zx.notice
        when {
            // The cases are tried in order: a template notice wins over a text notice, and the
            // remaining payloads are tried only when neither is present.
            n.templateNotice != null   -> {
                val schemaBtn = getSchemaButton(n.templateNotice)
                bindBottomText(cb, schemaBtn.first, schemaBtn.second)
            }

            n.textNotice != null       -> bindBottomText(cb, n.textNotice.schemaUrl, defaultSeeMore)
            else -> {
                // 以下类型依次检查，并非互斥
                if (n.announcement != null) bindBottomText(cb, n.announcement.schemaUrl, defaultSeeMore)
                // Each call with a non-empty URL overwrites the text and listeners set by the
                // previous one, so when several payloads carry URLs the last one checked,
                // promoteNotice, decides.
                if (n.adHelperNotice != null) bindBottomText(cb, n.adHelperNotice.schemaUrl, defaultSeeMore)
                if (n.businessAccountNotice != null)
                    bindBottomText(cb, n.businessAccountNotice.schemaUrl, defaultSeeMore)
                if (n.tcmNotice != null) bindBottomText(cb, n.tcmNotice.schemaUrl, defaultSeeMore)
                if (n.promoteNotice != null) bindBottomText(cb, n.promoteNotice.schemaUrl, defaultSeeMore)
            }
        }
    }

    /**
     * 从 schema button 配置解析出跳转 URL 和按钮文案
     */
    private fun getSchemaButton(status: GeneralTemplateNotice): Pair<String?, String?> {
        var schemaUrl: String? = status.schemaUrl
        // The label starts as the default string. uiTemplate.buttonContent may replace it, and the
        // chosen bottom button's content replaces it again when non-empty; for example,
        // buttonContent "Open" and a first button with a URL but empty content give the label
        // "Open" with that button's URL.
        var seeMoreText: String? = defaultSeeMore

        status.uiTemplate?.buttonContent?.let { text ->
            // 自定义按钮文案
            seeMoreText = text
        }

        // 若 uiTemplate.bottomButtons 中有非空 schema，用该按钮
        status.uiTemplate?.bottomButtons
            ?.firstOrNull { !it.schemaUrl.isNullOrEmpty() }
            ?.let { btn ->
                schemaUrl = btn.schemaUrl
                btn.content?.takeIf { it.isNotEmpty() }?.let { seeMoreText = it }
            }

        return Pair(schemaUrl, seeMoreText)
    }

    fun bindBottomText(cb: ItemCallbackTwo, schemaUrl: String?, seeMoreText: String?) {
        // Null and empty URLs are treated alike and leave the view exactly as reset left it.
        val url = schemaUrl ?: ""
        if (url.isEmpty()) return

        bottomText?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
        bottomText?.text = seeMoreText

        ViewUtils.setViewClickListener(this, BottomClickListener(cb, url, 0))

        // 设置触摸监听
        setOnTouchListener(BottomTouchListener(this, 0))
    }
}
