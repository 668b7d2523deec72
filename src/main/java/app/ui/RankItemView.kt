/*
 * Displays one ranking entry as a FrameLayout whose child views are inflated from a layout and
 * reached through delegates that private getters cast. The constructor paints a background whose
 * corners depend on position and shows position + 1 as the rank. bind then fills the rank, the
 * name, the avatar or a placeholder, and the score, and adds or removes the champion tag. onLayout
 * moves that tag horizontally relative to the avatar container, so the tag is placed only after
 * bind has attached it and a layout pass has run.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS426S0200000_32
import kotlin.jvm.internal.AwS559S0100000_32

/**
 * position is fixed at construction and decides the background corners, the initial rank text, and
 * whether the champion tag can be attached or moved.
 */
class RankItemView(position: Int, context: Context) : FrameLayout(context) {
    @JvmField
    val position: Int = position

    @JvmField
    val isRtl: Boolean = RtlUtils4.isRtl(context)

    /**
     * Only bind attaches the champion tag to this view, and it checks the tag's parent first;
     * reading the tag in onLayout still creates it even if it is never attached.
     */
    @JvmField
    val championTagDelegate: LazyValue = LazyFactory2.create(AwS426S0200000_32(context, this, 57))

    @JvmField
    val nameTextDelegate: LazyValue = LazyFactory2.create(AwS559S0100000_32(this, 700))

    @JvmField
    val rankTextDelegate: LazyValue = LazyFactory2.create(AwS559S0100000_32(this, 701))

    @JvmField
    val scoreTextDelegate: LazyValue = LazyFactory2.create(AwS559S0100000_32(this, 702))

    @JvmField
    val placeHolderViewDelegate: LazyValue = LazyFactory2.create(AwS559S0100000_32(this, 699))

    @JvmField
    val avatarViewDelegate: LazyValue = LazyFactory2.create(AwS559S0100000_32(this, 698))

    @JvmField
    val avatarContainerDelegate: LazyValue = LazyFactory2.create(AwS559S0100000_32(this, 697))

    /**
     * Each getter casts its delegate's value on every read, so a delegate that yields another view
     * type fails with a ClassCastException on first use.
     */
    private val avatarContainer: View
        get() {
            return (avatarContainerDelegate.value as View)
        }

    private val avatarView: AvatarView5
        get() {
            return (avatarViewDelegate.value as AvatarView5)
        }

    private val championTag: TuxTextView
        get() {
            return (championTagDelegate.value as TuxTextView)
        }

    private val placeHolderView: TickSpinnerView
        get() {
            return (placeHolderViewDelegate.value as TickSpinnerView)
        }

    private val tvName: TuxTextView
        get() {
            return (nameTextDelegate.value as TuxTextView)
        }

    private val tvRank: TuxTextView
        get() {
            return (rankTextDelegate.value as TuxTextView)
        }

    private val tvScore: TuxTextView
        get() {
            return (scoreTextDelegate.value as TuxTextView)
        }

    init {
        // Inflating with attachToRoot set to true adds the layout's children directly to this
        // FrameLayout, and it runs before tvRank is read at the end of this block.
        ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(context), R.layout.cvu, this, true)
        val drawableBuilder: GradientDrawableBuilder = GradientDrawableBuilder()
        val attrRes: Int
        if (FeatureFlags89.isEnabled()) {
            attrRes = BubbleAttrs.leftAttr
        } else {
            attrRes = R.attr.a0q
        }
        drawableBuilder.colorAttr = attrRes
        // The first item rounds its top corners, the second its bottom corners
        if (position == 0) {
            drawableBuilder.topLeftRadius = DpConverter2.dp(12)
            drawableBuilder.topRightRadius = DpConverter2.dp(12)
        } else if (position == 1) {
            drawableBuilder.bottomRightRadius = DpConverter2.dp(12)
            drawableBuilder.bottomLeftRadius = DpConverter2.dp(12)
        }

        setBackground(drawableBuilder.build(context))
        // Position 0 shows "1"; bind replaces this with its rank argument only when isNormalRank
        // is true.
        this.tvRank.setText((position + 1).toString())
    }

    fun bind(score: Double?, user: IMUser?, isFirstRank: Boolean, isNormalRank: Boolean, isEmptyRank: Boolean, rank: Int, type: RankType?, displayName: String?) {
        if (isNormalRank) {
            ShowViewUtils.show(this.tvRank)
            this.tvRank.setText(rank.toString())
        } else {
            HideViewUtils.hide(this.tvRank)
        }
        // With no user, the avatar is swapped for the placeholder, which is set to size 12 and
        // invalidated so it redraws at the new size.
        if (user == null) {
            this.tvName.setText(getContext().getString(R.string.h20))
            HideViewUtils.hide(this.avatarView)
            ShowViewUtils.show(this.placeHolderView)
            this.placeHolderView.sizeDp = 12
            this.placeHolderView.invalidate()
        } else {
            val nameText: CharSequence
            ShowViewUtils.show(this.avatarView)
            HideViewUtils.hide(this.placeHolderView)
            // A missing service falls through to the masked display name, the same as an
            // ineligible user.
            val service: IIMContactUtilService? = ContactServiceProvider.getService()
            if (service != null && service.isUserEligible(user)) {
                nameText = getContext().getString(R.string.h24)
            } else {
                nameText = AnonymousUserNames.getMaskedDisplayName(user, displayName)
            }

            this.tvName.setText(nameText)
            AvatarView5.loadWithOptions(this.avatarView, ImageUrlModelsKt.toImageUrlModel(user.getAvatarThumb()), false, null, null, false, false, null, null, false, null, 1022)
        }

        // A null score picks its text by isEmptyRank and gets its own font, colour and typeface;
        // the champion tag is left as it was, because only a non-null score attaches or removes
        // it.
        if (score == null) {
            if (isEmptyRank) {
                this.tvScore.setText(getContext().getString(R.string.h18))
            } else {
                this.tvScore.setText(getContext().getString(R.string.h12))
            }

            this.tvScore.setTuxFont(62)
            this.tvScore.setTextColorRes(R.attr.a0z)
            this.tvScore.setTypeface(TypefaceFactory2.create(0.0f, 500, 0.0f, 0.0f, null, 0.0f, 0, null, 253))
        } else {
            this.tvScore.setTuxFont(63)
            this.tvScore.setTextColorRes(R.attr.a0r)
            this.tvScore.setTypeface(TypefaceFactory2.create(0.0f, 700, 0.0f, 0.0f, null, -6.0f, 0, null, 221))
            // Only the first item shows the champion tag
            if (this.position == 0 && isFirstRank) {
                // addView throws if the tag already has a parent, so this check means repeated
                // binds add it only once, sized 14 by 17 dp.
                if (this.championTag.getParent() == null) {
                    this.addView(this.championTag, FrameLayout.LayoutParams(DimensionUtils2.toIntPx(DpConverter2.dpFromNumber(14)), DimensionUtils2.toIntPx(DpConverter2.dpFromNumber(17))))
                }
            } else {
                val tag: TuxTextView = this.championTag
                // The removal point is recorded before removeView, and this branch runs even when
                // the tag was never attached.
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, tag)
                this.removeView(tag)
            }

            this.tvScore.setText(ScoreFormatter.format(score, type))
        }

    }

    fun getPosition(): Int {
        return position
    }

    // Aligns the champion tag with the avatar, shifted by 10dp in left-to-right layouts
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (this.position == 0) {
            // This runs after super.onLayout, so the avatar container's x read here reflects this
            // layout pass.
            ViewUtils5.setViewX(this.championTag, if (this.isRtl) this.avatarContainer.getX() else (this.avatarContainer.getX() + DpConverter2.dpFromNumber(10)))
        }
    }
}
