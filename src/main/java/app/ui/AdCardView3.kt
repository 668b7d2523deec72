/*
 * Shows a compact ad card with an avatar, a title, two short-hint buttons, a sponsor label and a
 * clickable body. Child views are looked up lazily and cached. `bindData` fills the texts, stores
 * the entrance and registers this view as the click listener for every clickable part. `onClick`
 * turns the clicked view into a matching `AiAgentParams` subtype and hands it to the entrance's
 * `prepareParams`. `showTimeMillis` is set at construction and reset by `fetchHints`, and every
 * click reports the time elapsed since then.
 */
package app.ui

import X._0RIO
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commercialize.model.HintsConfig
import com.ss.android.ugc.aweme.model.AnoleAiAgentData
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class AdCardView3(context: Context) : FrameLayout(context, null, 0), HintsHandler, View.OnClickListener {
    /**
     * Every view property uses the same lazy getter: the first non-null `findViewById` result is
     * cached, and a null result is looked up again on the next access.
     */
    private var avatarContainer: View? = null
        get() {
            if (field != null) {
                return field
            }
            field = this.findViewById(R.id.b_3)
            return field
        }

    var avatarIv: CoverImageView? = null
        get() {
            if (field != null) {
                return field
            }
            field = this.findViewById(R.id.ba9)
            return field
        }
        private set

    private var titleTv: TuxTextView? = null
        get() {
            if (field != null) {
                return field
            }
            field = this.findViewById(R.id.xdb)
            return field
        }

    var startTv: TuxTextView? = null
        get() {
            if (field != null) {
                return field
            }
            field = this.findViewById(R.id.vch)
            return field
        }
        private set

    var endTv: TuxTextView? = null
        get() {
            if (field != null) {
                return field
            }
            field = this.findViewById(R.id.gqs)
            return field
        }
        private set

    var closeIcon: TuxIconView? = null
        get() {
            if (field != null) {
                return field
            }
            field = this.findViewById(R.id.dq0)
            return field
        }

    var sponsorTv: TuxTextView? = null
        get() {
            if (field != null) {
                return field
            }
            field = this.findViewById(R.id.v9a)
            return field
        }

    private var sponsorLayout: View? = null
        get() {
            if (field != null) {
                return field
            }
            field = this.findViewById(R.id.v99)
            return field
        }

    private var cardBody: View? = null
        get() {
            if (field != null) {
                return field
            }
            field = this.findViewById(R.id.d3o)
            return field
        }

    private var startLayout: View? = null
        get() {
            if (field != null) {
                return field
            }
            field = this.findViewById(R.id.vbi)
            return field
        }

    private var endLayout: View? = null
        get() {
            if (field != null) {
                return field
            }
            field = this.findViewById(R.id.gqg)
            return field
        }

    private var clickListener: AiAgentEntrance<out AiAgentDependency>? = null

    /**
     * Start of the current showing. Click params report now minus this value; for example, shown
     * at 10000 and clicked at 12500 gives "2500".
     */
    private var showTimeMillis: Long = 0

    init {
        // Must run before any view property is read, since the lazy getters can only find children
        // after the layout is inflated into this view.
        LayoutInflater.from(context).inflate(R.layout.m9, this, true)

        sponsorLayout?.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.ib
            cornerRadius = 4.dp
        }.build(context)

        cardBody?.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.yq
            cornerRadius = 8.dp
        }.build(context)


        // Both hint buttons share a single background drawable instance.
        val actionDrawable = GradientDrawableBuilder().apply {
            colorAttr = R.attr.yt
            cornerRadius = 5.dp
        }.build(context)
        startLayout?.background = actionDrawable
        endLayout?.background = actionDrawable

        closeIcon?.setTuxIcon(
            IconDrawableBuilder().apply {
                // Converts 24dp to pixels and rounds to a whole number for the icon size.
                width = 24.dp.roundToInt()
                height = 24.dp.roundToInt()
                iconRes = R.raw.icon_close_small_dark
                tintColorAttr = R.attr.yu
            },
        )

        ThemeAttrResolver.colorAttrToColor(R.attr.zc, context)

        showTimeMillis = System.currentTimeMillis()
    }

    private fun setAvatar(url: String?) {
        // The container's visibility follows `isValid`; the early return skips image loading when
        // the url is null or empty.
        avatarContainer?.isVisible = url.isValid()
        if (url.isNullOrEmpty()) return
        // Builds the `UrlModel` on the `_0RIO.LIZJ` context, then switches to the main thread to
        // set it on the image view.
        CoroutineScope(_0RIO.LIZJ).launch {
            val urlModel = UrlModel().apply { urlList = listOf(url) }
            withContext(Dispatchers.Main) {
                avatarIv?.setUrlModel(urlModel)
            }
        }
    }

    override fun applyHints(config: HintsConfig?) {
        // The first short hint goes to the start button and the second to the end button.
        startTv?.text = config?.shortHints?.let { ListProtector.get(it, 0) }
        endTv?.text = config?.shortHints?.let { ListProtector.get(it, 1) }
        titleTv?.text = config?.title
    }

    override fun onClick(v: View?) {
        // Throttles rapid repeated clicks so only one is handled.
        if (ViewClickThrottle.isFastClick(this)) {
            return
        }

        // A fresh map is built for each click; the `apply` calls below add the question text to
        // this same map.
        val params = getBasicClickParams()

        // Matches the clicked view against the cached children. Any other view gives null, and the
        // click is then ignored.
        val bean = when (v) {
            startLayout -> QuestionHintsParams(
                questionId = startTv?.text?.toString(),
                params = params.apply { put(AiAgentParams.KEY_QUESTION, startTv?.text?.toString()) },
            )

            endLayout -> QuestionHintsParams(
                questionId = endTv?.text?.toString(),
                params = params.apply { put(AiAgentParams.KEY_QUESTION, endTv?.text?.toString()) },
            )

            avatarIv -> AvatarParams(params)
            titleTv -> AskChainParams(params)
            sponsorLayout -> SponsoredParams(params)
            cardBody -> BackgroundParams(params)
            else -> null
        } ?: return

        // Does nothing until `bindData` has stored an entrance.
        clickListener?.prepareParams(bean)
    }

    override fun fetchHints(wl: ComponentDescriptor, function: (sp: AiAgentParams) -> Unit) {
        // Restarts the duration clock, then logs a hint show event with the same basic params a
        // click would send.
        showTimeMillis = System.currentTimeMillis()
        wl.logAd(
            QuestionHintsOtherShowEvent.EVENT,
            params = { getBasicClickParams() },
        )
    }

    fun bindData(data: AnoleAiAgentData?, sg: AiAgentEntrance<out AiAgentDependency>) {
        // The entrance is stored first so that clicks can be forwarded as soon as the listeners
        // below are registered. `getOrNull` leaves a hint empty when `shortHints` has fewer than
        // two entries.
        clickListener = sg

        titleTv?.text = data?.title
        setAvatar(data?.icon)
        startTv?.text = data?.shortHints?.getOrNull(0)
        endTv?.text = data?.shortHints?.getOrNull(1)

        startLayout?.setOnClickListener(this)
        ViewComponentBinder.bind(startLayout, ComponentRegistry.startHint.value)

        endLayout?.setOnClickListener(this)
        ViewComponentBinder.bind(endLayout, ComponentRegistry.endHint.value)

        avatarIv?.setOnClickListener(this)
        ViewComponentBinder.bind(avatarIv, ComponentRegistry.avatar.value)

        titleTv?.setOnClickListener(this)
        ViewComponentBinder.bind(titleTv, ComponentRegistry.title.value)

        sponsorLayout?.setOnClickListener(this)
        ViewComponentBinder.bind(sponsorLayout, ComponentRegistry.sponsor.value)

        cardBody?.setOnClickListener(this)
        ViewComponentBinder.bind(cardBody, ComponentRegistry.cardBody.value)
    }

    /**
     * KEY_CONTENT joins both hint texts with `joinToString`'s default ", " separator; for example,
     * "Price?" and "Ship?" give "Price?, Ship?", and a null text appears as "null".
     */
    private fun getBasicClickParams(): MutableMap<String, String?> =
        mutableMapOf(
            AiAgentParams.KEY_DURATION to (System.currentTimeMillis() - showTimeMillis).toString(),
            AiAgentParams.KEY_CONTENT to arrayOf(
                startTv?.text,
                endTv?.text,
            ).joinToString(),
        )
}
