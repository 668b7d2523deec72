/*
 * NotifyMeView is a ConstraintLayout that inflates a notify-me form: an email field with a clear
 * icon, a checkbox, a rich-text notice, a submit button and a product summary. The constructor
 * stores the given email and rich text, puts the email into the field and renders the notice
 * through bindLinkRichText. It then wires the checkbox, the text watchers, the clear handler and a
 * throttled submit handler. Child views come from caching getters and are usable once init has
 * inflated the layout. Callers set the listener properties and call bindProduct to fill in the
 * product.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

@Suppress("LABEL_NAME_CLASH")
class NotifyMeView(
    context: Context,
    emailIdText: String?,
    richText: LinkRichText?
) : ConstraintLayout(context, null, 0) {
    var flagUnused: Boolean = false

    // Private fields
    private val emailEditText: EditText        //邮箱输入框
    private val notifyCheckBox: CheckBox         //是否选中通知我

    /**
     * The action starts as USER_ACTION_NONE ("none").
     */
    var userAction = USER_ACTION_NONE

    var emailText : String? = null
    var linkRichText : LinkRichText? = null

    /**
     * Checkbox 选中状态的回调
     */
    var onCheckListener: ((isChecked: Boolean) -> Unit)? = null

    var onUncheckListener: (() -> Unit)? = null

    var onClickListener: ((String) -> Unit)? = null

    var onSubmitButtonClickListener: (()-> Unit)? = null

    // 以下 View 在首次访问时通过 findViewById 获取并缓存
    var pdpNotifyMeEmailIdFromXml: AgeGateInputView? = null
        get() = field ?: findViewById<AgeGateInputView>(R.id.plj).also { field = it }
    /**
     * Each getter returns the cached view or looks it up by id and stores it; a null lookup is
     * stored as null, so the search repeats on the next access.
     */
    var pdpNotifyMeEmailIdResultFromXml: TipView3? = null
        get() = field ?: findViewById<TipView3>(R.id.plk).also { field = it }
    var pdpNotifyTextFromXml: TuxTextView? = null
        get() = field ?: findViewById<TuxTextView>(R.id.plm).also { field = it }
    var pdpSivImageFromXml: SmartImageView? = null
        get() = field ?: findViewById<SmartImageView>(R.id.pm2).also { field = it }
    var pdpTtvCurrentPriceFromXml: TuxTextView? = null
        get() = field ?: findViewById<TuxTextView>(R.id.pmb).also { field = it }
    var pdpTtvPreviousPriceFromXml: TuxTextView? = null
        get() = field ?: findViewById<TuxTextView>(R.id.pmf).also { field = it }
    var pdpTtvPropvalueFromXml: TuxTextView? = null
        get() = field ?: findViewById<TuxTextView>(R.id.pmg).also { field = it }
    var pdpTtvTitleFromXml: TuxTextView? = null
        get() = field ?: findViewById<TuxTextView>(R.id.pmi).also { field = it }

    init {
        // 初始化 View
        val inflater = context.getLayoutInflater()
        // The layout is attached to this view, and this must happen before any getter runs, since
        // the getters search this view's children.
        inflate(inflater, R.layout.alv, this, true)

        // The email field is taken from the AgeGateInputView and hidden at once.
        emailEditText = pdpNotifyMeEmailIdFromXml!!.editText
        emailEditText.applyVisibility(View.GONE)

        pdpNotifyMeEmailIdFromXml!!.findViewById<TextView>(R.id.kbw).setHint(StringUtils.getString(R.string.hr3))

        notifyCheckBox = findViewById(R.id.pl8)

        //根据 emailIdText 值显示 emailIdText
        if (emailIdText != null) {
            this.emailText = emailIdText
        }

        //根据 richText 显示提示文本
        if (richText != null) {
            this.linkRichText = richText
        }


        // The field receives the constructor's email, or null when none was given.
        emailEditText.setText(emailText)

        // Whether the field holds non-blank text decides the clear icon's first visibility.
        var textNotEmpty = emailEditText.getTrimmedString(
            TextArgument("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LMck70q1Kw1oS4wc+R5KqQGb5O4/F5rxEVw", null)
        ).isNotEmpty()

        findViewById<TuxIconView>(R.id.plh).updateVisibility(if (textNotEmpty)  View.VISIBLE else View.GONE)

        pdpNotifyTextFromXml!!.setText(linkRichText.bindLinkRichText { host, link ->

        })

        // 初始化 EditText 叉号
        val imageBtn = findViewById<TuxIconView>(R.id.plh)
        val checkBox = findViewById<CheckBox>(R.id.pl8)

        // Field and clear icon are hidden again here, regardless of the check above; the listeners
        // below receive the icon so they can change its state.
        emailEditText.applyVisibility(View.GONE)
        imageBtn.updateVisibility(View.GONE)

        checkBox.bindCheckListener(NotifyMeCheckListener(this, imageBtn))

        // A second watcher, FieldTextWatcher, is added later; Android calls every registered
        // watcher on each edit.
        emailEditText.addTextChangedListener(TextWatcherDispatcher(imageBtn, 10))

        // Clearing sets empty text, which passes through both text watchers.
        imageBtn.setClickListener {
            emailEditText.setText("")
        }

        val viewSubmitButton = findViewById<TextView>(R.id.plt)
        viewSubmitButton.setText(R.string.hr5)

        // The listener property is read at click time, so a callback assigned after construction
        // still runs.
        setThrottledClick({
            onSubmitButtonClickListener?.invoke()
        }, viewSubmitButton)

        emailEditText.addTextChangedListener(FieldTextWatcher(this, 0))

        onCheckListener?.invoke(false)
        // The checkbox starts checked only for a non-null, non-empty email; null or "" leaves it
        // unchecked.
        notifyCheckBox.setChecked(emailText.isNullOrEmpty().not())
    }

    /**
     * Returns null for a null or empty template. Otherwise each argument with non-null text has
     * its key replaced in a copy of the template, and keys present before replacement are
     * remembered. With no arguments, the copy is returned unchanged.
     */
    private fun LinkRichText?.bindLinkRichText(
        onClickListener: (host: String, link: String) -> Unit
    ): SpannableStringBuilder? {
        return RichTextUtil.run {
            val template = this@bindLinkRichText?.template
            val arguments = this@bindLinkRichText?.arguments
            if (template == null || template.isEmpty()) return null
            val processedString = StringBuilder(template)
            val formatArguments = mutableMapOf<String, LinkText>()
            arguments?.let { argsMap ->
                argsMap.keys.forEach { key ->
                    val richText = argsMap[key]
                    val value = richText?.text ?: return@forEach
                    // The key is checked before its own replacement, so only keys that occur in
                    // the template are kept.
                    if (processedString.indexOf(key) != -1) {
                        formatArguments[key] = richText
                    }
                    processedString.replaceTemplateKey(
                        templateKey = key,
                        replacement = value
                    )
                }

                val spannable = SpannableStringBuilder(processedString)
                formatArguments.forEach { (templateKey, richText) ->
                    val richTextText = richText.text ?: return@forEach
                    // The first occurrence of the text is used, so text repeated earlier in the
                    // string matches that earlier spot.
                    val startInProcessString = processedString.indexOf(richTextText)
                    val endInProcessString = startInProcessString + richTextText.length

                    // An entry whose text is not found (index -1) is skipped.
                    if (startInProcessString < 0 || endInProcessString > processedString.length) {
                        return@forEach
                    }

                    val link = richText.link
                    val isThirdPartyLink = richText.isThirdPartyLink
                }
                return spannable
            }
            return SpannableStringBuilder(
                processedString
            )
        }
    }

    /**
     * 初始化商品视图
     * [title] 商品名
     * [currentPrice] 商品的当前价格
     * [previousPrice] 商品的原价
     * [image] 商品图片
     * [propValue] 商品属性
     */
    fun bindProduct(title: String?,
                    currentPrice: String?,
                    previousPrice: String?,
                    image: Image?,
                    propValue: String?) {
        pdpTtvTitleFromXml!!.setText(title)
        pdpTtvCurrentPriceFromXml!!.setText(currentPrice)
        pdpTtvPreviousPriceFromXml!!.setText(previousPrice)
        // setFlags replaces all paint flags with strike-through, which is why anti-aliasing is
        // switched back on next.
        pdpTtvPreviousPriceFromXml!!.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        pdpTtvPreviousPriceFromXml!!.getPaint().isAntiAlias = true
        pdpTtvPropvalueFromXml!!.setText(propValue)
        // The product image is loaded into the image view fetched through its caching getter.
        val request = ImageLoader.createRequest(image)
        request.targetView = pdpSivImageFromXml
        request.execute()
    }

    companion object {
        const val USER_ACTION_NONE = "none"
    }
}
