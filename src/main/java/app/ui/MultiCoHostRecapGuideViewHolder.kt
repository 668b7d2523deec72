/*
 * Binds a recap row: a title led by an inline 20 dp icon, and a description built from a template
 * chosen by how many positive benefits the recap has and whether it lists more than three
 * partners, with {metricN} placeholders filled by plural-formatted benefit values. Up to three
 * partner avatars load asynchronously; their success and error handlers receive the description,
 * placeholder drawables and a shared counter to finish rendering, while a recap with no partners
 * is rendered at once through RecapGuidePresenter.renderDescription. Each bind disposes the
 * previous bind's avatar loads first.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

class MultiCoHostRecapGuideViewHolder(val presenter: RecapGuidePresenter, itemView: View) :
    BaseViewHolder<RecapGuideItem>(itemView) {
    
    override fun getName(): String {
        return "MultiCoHostRecapGuideViewHolder"
    }
    
    /**
     * Found once on first use and reused across binds; null when the layout lacks the view.
     */
    val lazyIcon: Lazy<LiveIconView?> = lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<LiveIconView>(
        R.id.yml2
    ) }

    // Avatar loads started by the latest bind, cancelled when the holder is bound again.
    private val avatarLoads = arrayListOf<() -> Unit>()

    override fun bind(payloads: MutableList<Any>, position: Int, item: RecapGuideItem) {
        // Disposes the loads from the previous bind before new ones start, then forgets them.
        avatarLoads.forEach { it() }
        avatarLoads.clear()


        val params = itemView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = DimenUtils.dpToPx(if (position == 0) 8 else 16)
        }

        // The first of the two leading spaces is later covered by the icon span; the second keeps
        // a gap before the subtitle.
        val title = SpannableStringBuilder()

        val drawable = ThemeUtils2.resolveThemeDrawable(
            R.attr.ecx,
            itemView.context
        )
        // The themed drawable is sized to a 20 dp square so the span draws at that size; a missing
        // theme drawable leaves bounds unset.
        drawable?.setBounds(
            0,
            0,
            DisplayUtils3.dip(20f).toInt(),
            DisplayUtils3.dip(20f).toInt()
        )
        val drawableSpan = DrawableSpan(drawable)


        // Title types 0, 1 and 2 pick their own string; any other value falls back to the type-0
        // string.
        val subTitle = when (item.recap.recapTitleType) {
            0 -> DisplayUtils3.getStringResource(R.string.uwx)
            1 -> DisplayUtils3.getStringResource(R.string.uwy)
            2 -> DisplayUtils3.getStringResource(R.string.uwz)
            else -> DisplayUtils3.getStringResource(R.string.uwx)
        }

        title.append("  ").append(subTitle)

        // A failing span is swallowed and the title shows as plain text with its leading spaces.
        try {
            title.setSpan(drawableSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }

        itemView.findViewById<TextView>(R.id.ymo).text = title;

        val partnerCount = item.recap.topCohostedPartners.size
        var benifitCount = 0;
        val benefitValues = arrayListOf<String>()
        // Takes benefits in order, keeping only positive values and stopping at three, so
        // benifitCount runs 0 to 3 and equals the size of benefitValues; e.g. values 0, 5, 2, 7, 1
        // keep 5, 2 and 7.
        item.recap.benefits.forEachIndexed { _, recapBenifit ->
            if (benefitValues.size < 3 && recapBenifit.value > 0) {
                benifitCount += 1
                val value =
                    CountDisplayUtil.formatCount(recapBenifit.value)
                // Each known type picks its own plural resource, using the value as both quantity
                // and format argument; an unknown type still counts but yields an empty string.
                val benifitTxt =
                    when (recapBenifit.type) {
                        0 -> {
                            DisplayUtils3.getQuantityStringFormatted(
                                R.plurals.tq,
                                recapBenifit.value.toInt(),
                                recapBenifit.value.toInt()
                            )
                        }

                        1 -> {
                            DisplayUtils3.getQuantityStringFormatted(
                                R.plurals.tt,
                                recapBenifit.value.toInt(),
                                recapBenifit.value.toInt()
                            )
                        }

                        2 -> {
                            DisplayUtils3.getQuantityStringFormatted(
                                R.plurals.ts,
                                recapBenifit.value.toInt(),
                                recapBenifit.value.toInt()
                            )
                        }

                        3 -> {
                            DisplayUtils3.getQuantityStringFormatted(
                                R.plurals.tr,
                                recapBenifit.value.toInt(),
                                recapBenifit.value.toInt()
                            )
                        }
                        else -> {
                            ""
                        }
                    }
                benefitValues.add(benifitTxt)
            }
        }

        val stringBuilder = java.lang.StringBuilder()

        // Each benefit count from 0 to 3 has two templates, one for more than three partners and
        // one for three or fewer.
        if (benifitCount == 0) {
            if (partnerCount > 3) {
                stringBuilder.append(DisplayUtils3.getStringResource(R.string.uwr))
            } else {
                stringBuilder.append(DisplayUtils3.getStringResource(R.string.uws))

            }
        } else if (benifitCount == 1) {
            if (partnerCount > 3) {
                stringBuilder.append(DisplayUtils3.getStringResource(R.string.uwt))
            } else {
                stringBuilder.append(DisplayUtils3.getStringResource(R.string.uwu))
            }
        } else if (benifitCount == 2) {
            if (partnerCount > 3) {
                stringBuilder.append(DisplayUtils3.getStringResource(R.string.uww))
            } else {
                stringBuilder.append(DisplayUtils3.getStringResource(R.string.uwv))
            }

        } else if (benifitCount == 3) {
            if (partnerCount > 3) {
                stringBuilder.append(DisplayUtils3.getStringResource(R.string.uwp))
            } else {
                stringBuilder.append(DisplayUtils3.getStringResource(R.string.uwq))
            }
        }
        // Position of the first placeholder in the template before any substitution, or -1 if
        // absent; the renderers receive it.
        val metric1Index = stringBuilder.indexOf("{metric1}")

        benefitValues.forEachIndexed { index, s ->
            if (s.isNotEmpty()) {
                // Locale.US keeps the index in ASCII digits so the key matches the template, e.g.
                // the second benefit fills {metric2}; empty texts leave their placeholder in
                // place.
                val key = ViewUtils5.formatLocale(Locale.US, "{metric%d}", index + 1)
                val metricIndex =
                    stringBuilder.indexOf(key)
                stringBuilder.replace(metricIndex, metricIndex + key.length, s)
            }
        }

        val description = SpannableStringBuilder().append(stringBuilder)

        val textList = arrayListOf<Drawable>()
        // One placeholder drawable per avatar slot, capped at three and at least one: 5 partners
        // give 3, 2 give 2, none give 1.
        val maxCount =
            if (item.recap.topCohostedPartners.isNotEmpty()) item.recap.topCohostedPartners.size else 1;

        // Counter passed to every avatar success handler of this bind.
        val index = IntHolder()

        for (i in 1..Math.min(maxCount, 3)) {
            textList.add(DisplayUtils3.getDrawableResource(R.drawable.eox))
        }

        // With no partners there is nothing to load, so the description is rendered now with the
        // single placeholder.
        if (item.recap.topCohostedPartners.isEmpty()) {
            RecapGuidePresenter.renderDescription(
                description,
                itemView,
                textList,
                metric1Index
            )
        } else {
            // Slot count captured before loads start and passed to every success handler along
            // with its column.
            val drawableCount = textList.size
            item.recap.topCohostedPartners.forEachIndexed { colum, user ->
                if (colum < 3) {
                    // Only the first three partners are loaded, each on the io scheduler with
                    // results delivered on the main scheduler.
                    val disposable =
                        ImageLoader13.load(user.avatarThumb)
                            .subscribeOn(MainScheduler.ioScheduler())
                            .observeOn(MainScheduler2.mainScheduler())
                            .scaleWith(BitmapScaleFunction.INSTANCE)
                            .into(
                                RecapAvatarSuccess(
                                    itemView,
                                    textList,
                                    colum,
                                    index,
                                    drawableCount,
                                    presenter,
                                    description,
                                    metric1Index
                                ),
                                RecapAvatarError(
                                    presenter,
                                    description,
                                    itemView,
                                    textList,
                                    metric1Index
                                )
                            )
                    // Registered with the presenter as well as the holder, so the load can be
                    // disposed from either side.
                    presenter.disposables.add(disposable)
                    avatarLoads.add { disposable.dispose() }
                }
            }
        }

        
        val iconView = lazyIcon.value
        if (iconView != null) {
            // The click listener is set on every bind so it reports the current item.
            ViewUtils5.bindListener(iconView) {
                presenter.onIconClicked(item, this@MultiCoHostRecapGuideViewHolder)
            }
        }
    }
}
