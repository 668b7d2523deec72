/*
 * Binds recommended-user cards in a RecyclerView, each with a two-sided layout: a front side (ein)
 * and a back side (eip). onCreateBasicViewHolder inflates the card layout, applies the background
 * and wraps it in a CardViewHolder5 with a click handler. onBindBasicViewHolder decides which side
 * to show from the number of matched awemes. It then fills that side through bindAvatar,
 * bindNickname and bindReason, each given an isFront flag that selects that side's view ids.
 * bindReason shares the adapter's disposables with the avatar subscriptions it starts, and it
 * reads and changes the front container's margins.
 */
package app.ui

import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS27S0102000_12
import kotlin.jvm.internal.AwS539S0100000_12
import Y.ACListenerS112S0200000_12
import Y.ACListenerS131S0100000_12
import Y.ARunnableS20S0400000_12
import Y.AfS165S0100000_12

/**
 * Adapter binding recommended-user big cards: avatar, nickname and match reason.
 */
class FriendCardAdapter(model: RecSwipeViewModel) : RecSwipeCardBaseAdapter<RecUser>(model) {

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getData() may return null, and then user is null. In that case no avatar, nickname or
        // reason is bound, but the side visibility, the holder item and the click listener are
        // still set.
        val user = this.getData()?.let { ListProtector.get(it, position) }
        // A null matchedFriendStruct or a null awemeList counts as 0. For example, 3 matched
        // awemes gives shownAsStack = true, while 1 or 0 gives the plain back side.
        val matchAwemeSize = user?.matchedFriendStruct?.awemeList?.size ?: 0
        val shownAsStack = matchAwemeSize > 1

        // Nothing here hides this icon when the switch is off; this branch only makes it visible
        // and wires its click to the holder.
        if (CardIconSwitch.isEnabled()) {
            val iv = holder.itemView.findViewById<TuxIconView>(R.id.k9d)
            ViewUtils5.setVisibility(iv, 0)
            ViewUtils5.setOnClick(iv, ACListenerS131S0100000_12(holder, 285))
        }

        val intentUrl = user?.nickname
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("onBindBasicViewHolder - nickanme ")
                .append(intentUrl)
                .append(", position ")
                .append(position)
        )

        // The stacked case shows the front container and hides the back one; passing isFront =
        // true makes each bind helper use the front-side view ids.
        if (shownAsStack) {
            val frontSideView = holder.itemView.findViewById<View>(R.id.ein)
            ViewUtils5.setVisibilityOf(0, frontSideView)
            val backSideView = holder.itemView.findViewById<View>(R.id.eip)
            ViewUtils5.setVisibilityOf(View.GONE, backSideView)
            user?.let {
                val itmView = holder.itemView
                bindAvatar(it, itmView, true)
                bindNickname(it, itmView, true)
                bindReason(it, itmView, true)
                // The swipe card receives the current user, the whole data list, the model's
                // lifecycle owner and the model, so it can render the stack for this user.
                val swipeCardView = itmView.findViewById<SwipeCardView>(R.id.w5r)
                swipeCardView.bind(it, getData(), model.lifecycleOwner, model, AwS539S0100000_12(this, 1590))
                // Card width and height come from the screen size class. For example, NORMAL gives
                // 99 × 132 dp, NARROW 89.67 × 119.5 dp and WIDE 111 × 151 dp, all converted to
                // pixels; the third argument is 10 dp in every case.
                when (BigCardUtils.getScreenSizeType(itmView.context)) {
                    ScreenSizeType.NARROW -> {
                        swipeCardView.setCardSize(DimensionUtils2.resolveSize(DpConverter2.dpToPx(89.67)), DimensionUtils2.resolveSize(DpConverter2.dpToPx(119.5)), DpConverter2.dpToPx(10), swipeCardView)
                    }
                    ScreenSizeType.NORMAL -> {
                        swipeCardView.setCardSize(DimensionUtils2.resolveSize(DpConverter2.dpToPx(99)), DimensionUtils2.resolveSize(DpConverter2.dpToPx(132)), DpConverter2.dpToPx(10), swipeCardView)
                    }
                    ScreenSizeType.WIDE -> {
                        swipeCardView.setCardSize(DimensionUtils2.resolveSize(DpConverter2.dpToPx(111)), DimensionUtils2.resolveSize(DpConverter2.dpToPx(151)), DpConverter2.dpToPx(10), swipeCardView)
                    }
                }
            }
        } else {
            // This is the mirror of the stacked branch: the front container is hidden, the back
            // one is shown, and the helpers get isFront = false.
            val frontSideView = holder.itemView.findViewById<View>(R.id.ein)
            ViewUtils5.setVisibilityOf(View.GONE, frontSideView)
            val backSideView = holder.itemView.findViewById<View>(R.id.eip)
            ViewUtils5.setVisibilityOf(0, backSideView)
            user?.let {
                val itmView = holder.itemView
                bindAvatar(it, itmView, false)
                bindNickname(it, itmView, false)
                bindReason(it, itmView, false)
            }
        }

        (holder as? CardViewHolder5)?.item = user
        // The model state receives the current item count and this position on every bind.
        model.withState(AwS27S0102000_12(this.itemCount, position, model, 0))

        // The whole item view gets a listener that captures this user, which may be null, together
        // with the adapter.
        ViewUtils5.setOnClickListenerOf(ACListenerS112S0200000_12(user, this, 90), holder.itemView)
    }

    /**
     * The isFront flag picks avatar view bp2 for the front or bp3 for the back. The request loads
     * the medium avatar as a circle with a 0.5 dp border coloured from a theme attribute. The
     * default avatar icon is used as both placeholder and failure image, and the load is tied to
     * the model's lifecycle owner.
     */
    fun bindAvatar(user: RecUser, view: View, isFront: Boolean) {
        val ivAvatar = if (isFront) {
            view.findViewById<SmartImageView>(R.id.bp2)
        } else {
            view.findViewById<SmartImageView>(R.id.bp3)
        }
        val urlModel = user.avatarMedium.toImageUrlModel()
        val requestBuilder = ImageRequestFactory4.load(urlModel)
        requestBuilder.target = ivAvatar
        requestBuilder.processor = CircleOptions2(ImageRequestBuilder3().apply {
            roundAsCircle = true
            borderColor = JsonUtils7.resolveColor(R.attr.yt, view.context)
            borderWidth = DpConverter2.dpToPx(0.5)
        })
        requestBuilder.placeholderDrawable = IconDrawableBuilder().apply { resId = R.raw.icon_color_default_avatar }.build(view.context)
        requestBuilder.failureDrawable = IconDrawableBuilder().apply { resId = R.raw.icon_color_default_avatar }.build(view.context)
        requestBuilder.cacheStrategy = PhotoSizeMode.SMALL
        AvatarLoader2.load(requestBuilder, model.lifecycleOwner, ElementType2.AVATAR, "big_card", -1, "")
    }

    /**
     * Fills the reason line and the small avatar icon of one card side. The text layout depends on
     * how many avatars the matched-friend struct yields, and the front container's top margin
     * depends on whether any avatar data exists.
     */
    fun bindReason(user: RecUser, view: View, isFront: Boolean) {
        val reasonScreenSize = BigCardUtils.getScreenSizeType(view.context)
        val isWideScreen = reasonScreenSize == ScreenSizeType.WIDE
        val tvReason = if (isFront) {
            view.findViewById(R.id.yxa) as ReasonTextView
        } else {
            view.findViewById(R.id.yxb) as ReasonTextView
        }
        tvReason.trackReasonView()
        tvReason.alpha = 0.6f
        val ivAvatar = if (isFront) {
            view.findViewById(R.id.l3n) as TuxIconView
        } else {
            view.findViewById(R.id.l3o) as TuxIconView
        }
        val blackDenseRegionValue = OptimizerHelper.blackDenseRegionValue
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("bindReason for ").append(user.nickname))

        val structRef = user.matchedFriendStruct
        // avatarData is null when the user has no matched-friend struct or when the converter
        // returns null. It controls the avatar section after the text is bound.
        val avatarData: AvatarSource2? = if (structRef != null) {
            AvatarBundleConverter.convert(structRef)
        } else null

        // Without a struct the text is cleared at the else branch, and since avatarData is then
        // null the icon is hidden as well.
        if (structRef != null) {
            val friendStruct = structRef
            val avatarData = AvatarBundleConverter.convert(friendStruct)
            val reasonInfo = ReasonInfoFactory.create(friendStruct, LabelStyle3.REASON)
            val screenSizeType = BigCardUtils.getScreenSizeType(tvReason.context)
            // The font token is chosen only by screen size: WIDE gets one font, NARROW and NORMAL
            // share the other.
            if (screenSizeType == ScreenSizeType.WIDE) {
                tvReason.setTuxFont(52)
            } else {
                tvReason.setTuxFont(62)
            }
            // With no avatars the reason is centred and wraps its content. It may be prefixed by a
            // 12 dp tinted icon when reasonInfo supplies an icon resource.
            if (avatarData == null) {
                val originVisibility = tvReason.visibility
                tvReason.visibility = View.VISIBLE
                // The previous visibility is passed along with VISIBLE so the helper can act on
                // the change.
                AttachInfoRecomputeHelper.recomputeAttachInfo(originVisibility, View.VISIBLE, tvReason)
                tvReason.gravity = Gravity.CENTER
                val lp = tvReason.layoutParams
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils5.applyLayoutParams(tvReason, lp)

                val iconResId = reasonInfo.iconResId
                val builder = SpannableStringBuilder()
                if (iconResId != null) {
                    val iconDrawableBuilder = IconDrawableBuilder()
                    iconDrawableBuilder.resId = iconResId
                    iconDrawableBuilder.width = DimensionUtils2.resolveSize(DpConverter2.dpToPx(12))
                    iconDrawableBuilder.height = DimensionUtils2.resolveSize(DpConverter2.dpToPx(12))
                    iconDrawableBuilder.color = ThemeAttrResolver2.resolveAttr(R.attr.a0u, tvReason.context)
                    val iconDrawable = iconDrawableBuilder.build(tvReason.context)
                    iconDrawable.setBounds(0, 0, iconDrawableBuilder.width, iconDrawableBuilder.height)
                    val alignedDrawableSpan = AlignedDrawableSpan(iconDrawable, 2)
                    // The single space at index 0 is the character the drawable span covers (range
                    // 0 to 1). The two hair spaces that follow separate the icon from the text.
                    builder.append(" ")
                    // If setSpan throws, runCatching swallows the error and the line keeps a plain
                    // space where the icon would be.
                    @Suppress("UselessCallOnNotNull") runCatching {
                        builder.setSpan(alignedDrawableSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    builder.append("\u200A\u200A")
                }
                val textInfo = reasonInfo.textInfo
                // A missing textInfo leaves the args empty, and a missing template falls back to
                // the qsc string resource. The same fallback is repeated in every text path below.
                val textArgs = (textInfo?.args?.toTypedArray()) ?: emptyArray<String>()
                val template = textInfo?.template ?: ResourceHelper4.getStringRes(R.string.qsc)
                builder.append(ViewUtils5.formatText(template, *textArgs))
                tvReason.text = builder
            } else {
                val originVisibility = tvReason.visibility
                tvReason.visibility = View.VISIBLE
                AttachInfoRecomputeHelper.recomputeAttachInfo(originVisibility, View.VISIBLE, tvReason)
                tvReason.gravity = Gravity.START or Gravity.CENTER
                val lp = tvReason.layoutParams
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("bind - avatarNum ").append(avatarData.avatarNum))
                // The avatar count sets the width rules. With 0 or 1 avatars the text wraps up to
                // a maximum width and is adjusted after layout. With 2 avatars, or 3 and more, the
                // view gets a fixed width limited to two ellipsized lines. Each step is 6 dp
                // narrower: NORMAL gives 232 dp maximum, then 226 dp fixed, then 220 dp fixed.
                when (avatarData.avatarNum) {
                    0, 1 -> {
                        val calcReasonMaxWidth = when (screenSizeType) {
                            ScreenSizeType.NARROW -> DimensionUtils2.resolveSize(DpConverter2.dpToPx(210))
                            ScreenSizeType.NORMAL -> DimensionUtils2.resolveSize(DpConverter2.dpToPx(232))
                            ScreenSizeType.WIDE -> DimensionUtils2.resolveSize(DpConverter2.dpToPx(260))
                        }
                        tvReason.maxWidth = calcReasonMaxWidth
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        val sb = reasonInfo.textInfo
                        val args = sb?.args?.toTypedArray() ?: emptyArray<String>()
                        val tmpl = sb?.template ?: ResourceHelper4.getStringRes(R.string.qsc)
                        tvReason.text = ViewUtils5.formatText(tmpl, *args)
                        tvReason.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_FULL
                        tvReason.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
                        ViewUtils5.applyLayoutParams(tvReason, lp)
                        // The runnable is posted to the view's queue, so it runs after the current
                        // layout pass. It receives the screen size, the view, its layout params
                        // and reasonInfo.
                        HandlerHook.viewPost(tvReason, ARunnableS20S0400000_12(screenSizeType, tvReason, lp, reasonInfo, 1))
                    }
                    2 -> {
                        val tmpWidth = when (screenSizeType) {
                            ScreenSizeType.NARROW -> DimensionUtils2.resolveSize(DpConverter2.dpToPx(204))
                            ScreenSizeType.NORMAL -> DimensionUtils2.resolveSize(DpConverter2.dpToPx(226))
                            ScreenSizeType.WIDE -> DimensionUtils2.resolveSize(DpConverter2.dpToPx(254))
                        }
                        lp.width = tmpWidth
                        tvReason.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
                        tvReason.breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
                        tvReason.maxLines = 2
                        tvReason.ellipsize = TextUtils.TruncateAt.END
                        ViewUtils5.applyLayoutParams(tvReason, lp)
                    }
                    else -> {
                        val tmpWidth = when (screenSizeType) {
                            ScreenSizeType.NARROW -> DimensionUtils2.resolveSize(DpConverter2.dpToPx(198))
                            ScreenSizeType.NORMAL -> DimensionUtils2.resolveSize(DpConverter2.dpToPx(220))
                            ScreenSizeType.WIDE -> DimensionUtils2.resolveSize(DpConverter2.dpToPx(248))
                        }
                        lp.width = tmpWidth
                        tvReason.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
                        tvReason.breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
                        tvReason.maxLines = 2
                        tvReason.ellipsize = TextUtils.TruncateAt.END
                        ViewUtils5.applyLayoutParams(tvReason, lp)
                    }
                }
                // The text is set again here for every avatar count, after the width rules are
                // applied. In the 0 or 1 branch this writes the same formatted value a second
                // time.
                val reasonTextInfo = reasonInfo.textInfo
                val reasonArgs = reasonTextInfo?.args?.toTypedArray() ?: emptyArray<String>()
                val template2 = reasonTextInfo?.template ?: ResourceHelper4.getStringRes(R.string.qsc)
                tvReason.text = ViewUtils5.formatText(template2, *reasonArgs)
            }
        } else {
            tvReason.text = ""
        }

        // Without avatar data the icon is hidden. On the front side only, the container's top
        // margin becomes 36 dp, or 48 dp on WIDE screens, while start, end and bottom margins are
        // kept. The early return skips building the union drawable.
        if (avatarData == null) {
            ViewUtils5.setVisibility(ivAvatar, View.GONE)
            if (isFront) {
                val marginTop = DimensionUtils2.resolveSize(DpConverter2.dpToPx(if (isWideScreen) 48 else 36))
                val itView = view.findViewById<View>(R.id.ein)
                // Layout params that are not MarginLayoutParams give 0 for each kept margin, so
                // those margins are reset to 0 by setMarginsRtl.
                val marginStart = itView.layoutParams.let {
                    if (it is ViewGroup.MarginLayoutParams) {
                        val marginLayoutParams = it
                        marginLayoutParams.marginStart
                    } else {
                        0
                    }
                }
                val marginEnd = itView.layoutParams.let {
                    if (it is ViewGroup.MarginLayoutParams) {
                        val marginLayoutParams = it
                        marginLayoutParams.marginEnd
                    } else {
                        0
                    }
                }
                val marginBottom = itView.layoutParams.let {
                    if (it is ViewGroup.MarginLayoutParams) {
                        val marginLayoutParams = it
                        marginLayoutParams.bottomMargin
                    } else {
                        0
                    }
                }
                RtlUtils4.setMarginsRtl(itView, marginStart, marginTop, marginEnd, marginBottom)
            }
            return
        } else if (isFront) {
            val tempView = view.findViewById<View>(R.id.ein)
            val newVal = DimensionUtils2.resolveSize(DpConverter2.dpToPx(if (isWideScreen) 32 else 24))
            val startM = tempView.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    val marginLayoutParams = it
                    marginLayoutParams.marginStart
                } else {
                    0
                }
            }
            val endM = tempView.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    val marginLayoutParams = it
                    marginLayoutParams.marginEnd
                } else {
                    0
                }
            }
            val botM = tempView.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    val marginLayoutParams = it
                    marginLayoutParams.bottomMargin
                } else {
                    0
                }
            }
            RtlUtils4.setMarginsRtl(tempView, startM, newVal, endM, botM)
        }

        // The union drawable is built from avatarData with a config whose first two values are 28
        // dp and 2 dp in pixels. Its current bitmap is shown at once.
        ViewUtils5.setVisibility(ivAvatar, View.VISIBLE)
        val avatarUnionConfig = AvatarUnionConfig(
            DimensionUtils2.resolveSize(DpConverter2.dpToPx(28)),
            DimensionUtils2.resolveSize(DpConverter2.dpToPx(2)),
            null, 0, 3, 0.0f, 0.0f, 0, 0, null, null, true, false,
            false, null, 122812
        )
        val avatarUnionDrawable = AvatarUnionDrawable(view.context, avatarData, avatarUnionConfig)
        ivAvatar.setImageBitmap(avatarUnionDrawable.getBitmap())
        // Later results are delivered on the main thread to update ivAvatar. The subscription goes
        // into disposables so it is disposed together with the adapter's other subscriptions.
        val subscribe = avatarUnionDrawable.requestBuilder().observeOn(MainScheduler.mainThread()).subscribe(AfS165S0100000_12(ivAvatar, 88))
        disposables.add(subscribe)
    }

    /**
     * Layout fjy is used only when the UI fix is enabled and the screen is WIDE; every other case
     * inflates fjx. The background is applied before the view is wrapped in a holder and given its
     * click listener.
     */
    override fun onCreateBasicViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = if (isUiFixEnabled()) {
            if (BigCardUtils.getScreenSizeType(group.context) == ScreenSizeType.WIDE) {
                ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(group.context), R.layout.fjy, group, false)
            } else {
                ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(group.context), R.layout.fjx, group, false)
            }
        } else {
            ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(group.context), R.layout.fjx, group, false)
        }
        applyCardBackground(inflatedView)
        val cardViewHolder = CardViewHolder5(inflatedView, model)
        ViewClickHelper2.bindClick(cardViewHolder.itemView, ItemClickListener6(cardViewHolder, this))
        return cardViewHolder
    }

    companion object {
        @JvmStatic
        fun bindNickname(user: RecUser, view: View, isFront: Boolean) {
            val tvNickname = if (isFront) {
                view.findViewById(R.id.bpo) as TuxTextView
            } else {
                view.findViewById(R.id.bpp) as TuxTextView
            }
            ViewUtils5.setViewAlpha(tvNickname, 1.0f)
            tvNickname.text = user.nickname
        }
    }
}
