/*
 * Binds AigcModelItem rows for a model picker. Each row gets a title, a description, an optional
 * quota line, tag chips built in code, a selection indicator and an icon. The icon comes from a
 * cached non-empty file in "model_icons" when one exists. Otherwise a ModelIconBinder coroutine
 * runs in the view tree's lifecycle scope, and the holder's boundKey stops stale results.
 * Selection changes can arrive as the "payload_selection" payload, which only toggles the
 * indicator. A full bind and onViewRecycled both drop the previous icon job and key.
 */
package app.ui

import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlinx.coroutines.launch

class ModelSelectAdapter(
    private val onItemClick: (AigcModelItem) -> Unit
) : RecyclerAdapter<ModelViewHolder>() {
    /**
     * This backing list is read by position through ListProtector, and getItemCount reports its
     * size.
     */
    private val items = mutableListOf<AigcModelItem>()
    /**
     * Each row compares this value with item.id to decide whether its selection indicator shows.
     */
    var selectedId: String? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val item = ListProtector.get(items, position)
        val isSelected = item.id == selectedId
        // For video models with the flag on, the title is one of two token values cast to String,
        // chosen by modelByOwn, instead of displayName.
        if (FeatureFlags65.isFaceEffectEnabled && item.isVideoModel) {
            ViewUtils5.setTextVisibility(holder.titleView, View.VISIBLE)
            holder.titleView.text = if (item.modelByOwn) DimenTokenHolder.dimenToken144.value as String else DimenTokenSet.dimenToken147.value as String
        } else {
            ModelViewHolder.bindText(holder.titleView, item.displayName)
        }
        ModelViewHolder.bindText(holder.descriptionView, item.description)
        val quota = item.quota
        // For example, a quota of 3 picks the plural form for 3. A negative quota hides the view
        // and clears its text, so a recycled row shows no stale count.
        if (quota >= 0) {
            ViewUtils5.setTextVisibility(holder.quotaView, View.VISIBLE)
            holder.quotaView.text = holder.itemView.context.resources.getQuantityString(R.plurals.bb, quota, Integer.valueOf(quota))
        } else {
            ViewUtils5.setTextVisibility(holder.quotaView, View.GONE)
            holder.quotaView.text = ""
        }
        val tags = item.modelTags
        // A recycled holder still has the chips from its previous item, so they are removed before
        // new ones are added.
        ViewUtils5.removeAllViews(holder.tagsContainer)
        val context = holder.itemView.context
        // The icon key is trimmed and lowercased, so " Audio " takes the "audio" branch.
        val tagTexts = tags.map { tag ->
            val text = when (tag.icon.trim().lowercase(Locale.ROOT)) {
                "audio" -> context.getString(R.string.cmc)
                "time" -> {
                    val value = tag.value.trim()
                    // A blank time value yields empty text, and that tag is filtered out below.
                    if (value.isEmpty()) {
                        ""
                    } else {
                        // Numbers found in the tag value fill the duration text
                        val numbers = ModelViewHolder.NUMBER_REGEX.findAll(value)
                            .mapNotNull { it.value.toIntOrNull() }
                            .toList()
                        // If NUMBER_REGEX yields 5 and 10, the cme template gets {num1}=5 and
                        // {num2}=10. A single 15 fills cmd. No numbers falls back to the raw
                        // tag.value. Numbers after the second are ignored.
                        when {
                            numbers.isEmpty() -> tag.value
                            numbers.size == 1 -> context.getString(R.string.cmd, ListProtector.get(numbers, 0))
                            else -> context.getString(R.string.cme)
                                .replace("{num1}", ListProtector.get(numbers, 0).toString())
                                .replace("{num2}", ListProtector.get(numbers, 1).toString())
                        }
                    }
                }
                else -> tag.value
            }
            tag to text
        }
        // Tags whose text is blank are dropped, and so are the chips for them.
        val visibleTags = tagTexts.filter { it.second.isNotBlank() }
        val layoutParams = holder.descriptionView.layoutParams as ConstraintLayout.LayoutParams
        // With no chips, the description is pinned to the parent bottom. Otherwise the constraint
        // is unset so the tag row can sit below it.
        if (visibleTags.isEmpty()) {
            ViewUtils5.setContainerVisibility(View.GONE, holder.tagsContainer)
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            ViewUtils5.setLayoutParams(holder.descriptionView, layoutParams)
        } else {
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            ViewUtils5.setLayoutParams(holder.descriptionView, layoutParams)
            // These sizes are converted from dp once per bind and shared by every chip.
            val tagHeight = NumberUtils.roundToInt(DimenUtils.dpToPx(17))
            val iconSize = NumberUtils.roundToInt(DimenUtils.dpToPx(10))
            val horizontalPadding = NumberUtils.roundToInt(DimenUtils.dpToPx(6))
            val tagSpacing = NumberUtils.roundToInt(DimenUtils.dpToPx(8))
            ViewUtils5.setContainerVisibility(View.VISIBLE, holder.tagsContainer)
            visibleTags.forEachIndexed { index, (tag, text) ->
                val tagLayout = LinearLayout(context)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight)
                // Only chips after the first get a start margin, so spacing appears between chips
                // and not before the row.
                if (index > 0) {
                    params.marginStart = tagSpacing
                }
                ViewUtils5.setLinearLayoutParams(tagLayout, params)
                tagLayout.gravity = Gravity.CENTER_VERTICAL
                tagLayout.orientation = LinearLayout.HORIZONTAL
                tagLayout.setBackgroundResource(R.drawable.amt)
                tagLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                // The chip's content description is its text, and the icon is kept out of
                // accessibility below, so the chip is read once.
                tagLayout.contentDescription = text
                // Keys are normalized the same way as in the text mapping, and any other key gives
                // a text-only chip.
                val iconRes: Int? = when (tag.icon.trim().lowercase(Locale.ROOT)) {
                    "audio" -> R.raw.icon_audio_editing_microphone
                    "time" -> R.raw.icon_color_timer
                    else -> null
                }
                if (iconRes != null) {
                    val iconView = TuxIconView(context, null, R.attr.xb)
                    val iconParams = LinearLayout.LayoutParams(iconSize, iconSize)
                    iconParams.marginEnd = NumberUtils.roundToInt(DimenUtils.dpToPx(4))
                    ViewUtils5.setIconLayoutParams(iconView, iconParams)
                    iconView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    iconView.setTintColorRes(R.attr.e5)
                    iconView.setIconRes(iconRes)
                    iconView.setIconWidth(iconSize)
                    iconView.setIconHeight(iconSize)
                    tagLayout.addView(iconView)
                }
                val textView = TuxTextView(context, null, 6, 0)
                ViewUtils5.setLayoutParams(textView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                textView.setTuxFont(62)
                textView.setTextColorRes(R.attr.ys)
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.text = text
                tagLayout.addView(textView)
                holder.tagsContainer.addView(tagLayout)
            }
        }
        // INVISIBLE keeps the indicator's space, so the layout does not shift when the selection
        // changes.
        ViewUtils5.setVisibility(holder.selectedIndicator, if (isSelected) View.VISIBLE else View.INVISIBLE)
        // A job left from this holder's previous bind is passed to LIZ with null and then dropped
        // before a new one may start.
        val job = holder.iconJob
        if (job != null) {
            job.LIZ(null)
        }
        holder.iconJob = null
        // A null icon key becomes empty. boundKey is set before any launch, so ModelIconBinder
        // compares against this bind's key.
        val modelId = item.iconKey?.trim() ?: ""
        holder.boundKey = modelId
        if (modelId.isNotEmpty()) {
            val context = holder.itemView.context
            val key = modelId.trim()
            val f = if (key.isNotEmpty()) {
                LocalFile("${AiResourceCache.getResourceDir("model_icons")}/${AiResourceCache.modelIconFileName(key)}")
            } else {
                null
            }
            // A non-empty cached file is shown right away, and no coroutine starts.
            if (f != null && f.exists() && f.isFile && f.exists() && f.length() > 0) {
                    holder.iconView.setImageDrawable(null)
                    BitmapLoader4.displayImage(context, Uri.fromFile(f).toString(), holder.iconView, ImageRequest(ImageRequestBuilder()))
                    ViewUtils5.setVisibility(holder.iconView, View.VISIBLE)
            } else {
                // The icon stays hidden until the fetch succeeds. Without a lifecycle owner on the
                // view tree, nothing is launched and the icon stays invisible.
                holder.iconView.setImageDrawable(null)
                ViewUtils5.setVisibility(holder.iconView, View.INVISIBLE)
                ViewTreeLifecycleOwner.get(holder.itemView)?.let { lifecycleOwner ->
                    holder.iconJob = lifecycleOwner.lifecycleScope.launch {
                        ModelIconBinder(modelId, holder, context).bind()
                    }
                }
            }
        }
        // The listener captures this bind's item, so a click reports the item shown at bind time.
        ViewUtils5.setClickListener(View.OnClickListener { onItemClick(item) }, holder.itemView)
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the selection indicator is refreshed, and the text, tags and icon are left as they
        // are.
        if (payloads.contains("payload_selection")) {
            val isSelected = ListProtector.get(items, position).id == selectedId
            ViewUtils5.setVisibility(holder.selectedIndicator, if (isSelected) View.VISIBLE else View.INVISIBLE)
            return
        }
        // Other payloads go to the base implementation.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        // The view is inflated without attaching it to parent.
        val view = ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(parent.context), R.layout.c6a, parent, false)
        return ModelViewHolder(view).also { holder ->
            try {
                if (holder.itemView != null) {
                    // The result of ViewTagHelper.find(parent) is stored under ec2, and any throw
                    // is ignored.
                    holder.itemView.setTag(R.id.ec2, ViewTagHelper.find(parent))
                }
            } catch (th: Throwable) {
            }
            // The parent's hash code is stored under the xrv tag.
            holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()))
            try {
                // If the inflated view already has a parent, the "catch_onCreateViewHolder_crash"
                // setting decides whether to report and detach it. That setting defaults to true,
                // and it stays true if the lookup throws.
                if (holder.itemView.getParent() != null) {
                    var catchCrashEnable = true
                    try {
                        SettingsManager.LIZLLL()
                        catchCrashEnable = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                    } catch (e: Exception) {
                    }
                    if (catchCrashEnable) {
                        ErrorReporter22.report(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(ModelViewHolder::class.java.getName()).append(" parent ").append(parent.javaClass.getName()).append(" viewType ").append(viewType).toString())
                        val parentView = holder.itemView.getParent() as ViewGroup?
                        if (parentView != null) {
                            ViewUtils5.removeFromParent(holder.itemView, parentView)
                        }
                    }
                }
            } catch (e2: Exception) {
                // Exceptions go to both reporters, and the holder is still returned.
                ExceptionReporter2.report(e2)
                ErrorReporter5.log(e2)
            }
            // The holder class name is recorded in CrashContext on each creation.
            CrashContext.holderClassName = ModelViewHolder::class.java.getName()
        }
    }

    /**
     * Clearing boundKey makes a pending ModelIconBinder result mismatch, so it never writes into
     * the recycled row.
     */
    override fun onViewRecycled(holder: ModelViewHolder) {
        val job = holder.iconJob
        if (job != null) {
            job.LIZ(null)
        }
        holder.iconJob = null
        holder.boundKey = null
        super.onViewRecycled(holder)
    }
}
