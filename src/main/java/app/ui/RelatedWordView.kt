/*
 * A layout that shows a related word under a video: a title, the suggested word and up to three
 * icons. Everything happens in init. It inflates the layout, chooses the title from the click mode
 * and flags, and styles the text. It then sends the entrance show event and binds the callback to
 * the word, middle icon, title and left icon. The ext-pass info parsed from the aweme drives the
 * title, the event name and the reported fields.
 */
package app.ui

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.detail.related.TakoRelatedWordExtPassInfo
import com.ss.android.ugc.aweme.tako.model.FeedEnterAwemeInfo
import com.ss.android.ugc.aweme.tako.model.SuggestionWordInfo
import com.ss.android.ugc.tiktok.lite.R
import app.ui.click2.MultiClickListener2
import org.json.JSONArray
import org.json.JSONObject

class RelatedWordView(
    context : Context,
    val aweme : Aweme,
    val fromUrl : String,
    val enterFrom : String,
    val callback: () -> Unit
) : ConstraintLayout(context) {

    /**
     * Parsing runs on the first getExtPassInfo call, which happens inside init. The result is
     * cached after that, a null result included.
     */
    private val extPassInfo = lazy {
        TakoRelatedWordExtPassInfoManager.parse(aweme)
    }

    /**
     * The word and extPass are each read from the element ListUtils.elementOrNull returns for
     * sugWordList. Each becomes an empty string when any step is null.
     */
    var sugWord : String = aweme.contentModel?.standardBusinessModel?.tako?.sugWordList?.let { ListUtils.elementOrNull(it) }?.word ?: ""
    var extPass : String = aweme.contentModel?.standardBusinessModel?.tako?.sugWordList?.let { ListUtils.elementOrNull(it) }?.extPass ?: ""

    // 标题文案
    var titleView : TuxTextView? = null

    // 推荐词
    var wordView : TuxTextView? = null

    var iconLeft : TuxIconView? = null
    var iconMid : TuxIconView? = null
    var iconRight : TuxIconView? = null

    fun getExtPassInfo(): TakoRelatedWordExtPassInfo? = extPassInfo.value

    init {
        // With the switch on, the preloader is tried first, and normal inflation is used only when
        // it returns null.
        if (CommentLayoutSwitch.isEnabled()) {
            val view = ViewPreloader.createViewInto(context, context, R.layout.fob, this, true)
            if (view == null) {
                UIUtils.inflate(UIUtils.getInflater(context), R.layout.fob, this, true)
            }
        } else {
            UIUtils.inflate(UIUtils.getInflater(context), R.layout.fob, this, true)
        }

        titleView = findViewById(R.id.j2r)
        wordView = findViewById(R.id.ll3)
        iconLeft = findViewById(R.id.jhg)
        findViewById<View>(R.id.lop)
        iconMid = findViewById(R.id.jhf)
        findViewById<View>(R.id.fp7)
        iconRight = findViewById(R.id.jht)
        iconRight?.let {
            // The right icon is replaced only when the config is enabled and the disable switch is
            // off. Otherwise it keeps the icon from the layout.
            if (TakoRightIconConfig.isEnabled() && !TakoRightIconDisableSwitch.enabled.value) {
                it.setTuxIcon(
                    TakoServiceDelegate.playerState.getIconFactory()
                        .create(R.attr.a0u, null, null, null, TakoIconOptionSwitch.enabled.value)
                )
            }
        }

        wordView?.let { UIUtils.setTextVisibility(it, 0) }

        val clickMode = TakoClickMode.getMode()
        // Click mode 1 or 2 sets the title to string tgj and shows only the right icon. Other
        // modes leave the title empty and do not change icon visibility.
        var titleText = if (clickMode == 1 || clickMode == 2) {
            val text = TakoResUtils.getString(R.string.tgj)
            iconRight?.let { UIUtils.setViewVisibility(it, 0) }
            iconMid?.let { UIUtils.setViewVisibility(it, View.GONE) }
            iconLeft?.let { UIUtils.setViewVisibility(it, View.GONE) }
            text
        } else {
            ""
        }

        // The later checks overwrite the title, and an empty wordHint counts as missing. For
        // example, with click mode 1, the quick-word flag on, ai play true and wordHint empty, the
        // title ends as string aja.
        if (TakoQuickWordEnableFlag.cachedValue.value) {
            titleText = aweme.contentModel?.standardBusinessModel?.tako?.wordHint?.takeIf { it.isNotEmpty() }
                ?: TakoResUtils.getString(R.string.tgd)
        }
        if (getExtPassInfo()?.isAiPlay() == true || getExtPassInfo()?.isAiPlayNewUi() == true) {
            titleText = aweme.contentModel?.standardBusinessModel?.tako?.wordHint?.takeIf { it.isNotEmpty() }
                ?: TakoResUtils.getString(R.string.aja)
        }
        titleView?.let { view ->
            UIUtils.setTextVisibility(view, 0)
            val builder = SpanTextBuilder()
            builder.append(titleText)
            val spannable = TuxFontSpannable(builder.content)
            spannable.setTuxFont(52)
            // When the color does not resolve, 0 is passed to the span.
            val span = ForegroundColorSpan(ThemeAttrResolver.resolveColor(R.attr.a0u, view.context) ?: 0)
            val length = spannable.length
            // If setSpan throws, the spannable is still set without the color.
            try {
                spannable.setSpan(span, 0, length, 33)
            } catch (e: Throwable) {
                // 设置颜色失败时保留原文案
            }
            view.text = spannable
        }

        wordView?.let { view ->
            val builder = SpanTextBuilder()
            builder.append(sugWord)
            view.text = TuxFontSpannable(builder.content)
            view.setTuxFont(52)
        }

        // This color goes to the word and the middle and left icons only. The title and the right
        // icon keep their own colors.
        ThemeAttrResolver.resolveColor(R.attr.a0x, context)?.let {
            wordView?.setTextColor(it)
            iconMid?.setTintColor(it)
            iconLeft?.setTintColor(it)
        }
        // Each template entry gets the same fixed mode and template_type, so only template_id
        // differs.
        val templates = JSONArray()
        getExtPassInfo()?.aiTemplates?.forEach { aiTemplate ->
            val jsonObject = JSONObject()
            jsonObject.put("template_id", aiTemplate.templateId)
            jsonObject.put("mode", "create_image")
            jsonObject.put("template_type", "image_2_image")
            templates.put(jsonObject)
        }
        // Ai-play words are reported with the generate event name. A null aid is sent as an empty
        // string, and qrec_json_info is put in the map even when it is null.
        TikbotMobReporter.mobTikbotEntranceShow(
            TakoServiceDelegate.playerState.resolveUrl(fromUrl),
            if (getExtPassInfo()?.isAiPlay() == true || getExtPassInfo()?.isAiPlayNewUi() == true) {
                "comment_related_word_generate"
            } else {
                "comment_related_word"
            },
            aweme.aid ?: "",
            enterFrom,
            false,
            null,
            null,
            null,
            sugWord,
            null,
            extPass,
            null,
            null,
            SuggestionWordInfo(
                null,
                null,
                null,
                null,
                getExtPassInfo()?.wordId,
                getExtPassInfo()?.imprId,
                getExtPassInfo()?.recallInfo,
                getExtPassInfo()?.searchIntent,
                getExtPassInfo()?.takoIntent,
            ),
            FeedEnterAwemeInfo(
                aweme.aid,
                aweme.awemeType.toString(),
                null,
                null
            ),
            null,
            null,
            null,
            null,
            null,
            null,
            mutableMapOf<String, Any?>(
                "template_info" to templates,
                "qrec_json_info" to getExtPassInfo()?.qrecJsonInfo,
            )
        )

        // All four views share this one listener, so a click on any of them calls the callback.
        val listener = View.OnClickListener {
            callback()
        }
        // With the flag on, each view gets its own MultiClickListener2 with a different second
        // argument and the same third argument. The right icon is never bound.
        if (TtwebviewEmbeddedClickSwitch.flagValue.value) {
            wordView?.let { UIUtils.bindClickListener(MultiClickListener2(listener, 36, 42), it) }
            iconMid?.let { UIUtils.bindClickListener(MultiClickListener2(listener, 37, 42), it) }
            titleView?.let { UIUtils.bindClickListener(MultiClickListener2(listener, 38, 42), it) }
            iconLeft?.let { UIUtils.bindClickListener(MultiClickListener2(listener, 39, 42), it) }
        } else {
            wordView?.let { UIUtils.setTextClickListener(it, listener) }
            iconMid?.let { UIUtils.setIconClickListener(it, listener) }
            titleView?.let { UIUtils.setTextClickListener(it, listener) }
            iconLeft?.let { UIUtils.setIconClickListener(it, listener) }
        }
    }
}
