/*
 * Binds one anchor entry in a RecyclerView list. The entry's type, enable flag and image mode set
 * the container's dimming and a product-count hint. A music compliance check chooses between a
 * one-line subtitle and a two-line clickable notice, and setContainerExpanded switches the
 * container between a fixed 72 dp height and wrap-content to fit these two forms. animateFirstShow
 * keeps markers in Keva so its highlight does not repeat. Views are looked up once in init and
 * reused on every bind.
 */
package app.ui

import Y.ACListenerS134S0100000_15
import Y.AObserverS179S0200000_15

import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.ecommerce.anchor.model.ECAvMusic
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct
import com.ss.android.ugc.tiktok.lite.R

/**
 * owner is the lifecycle used for the observer registered in bind; subclasses can supply another
 * one by overriding getLifecycleOwner.
 */
open class AnchorViewHolder(view: View, val owner: LifecycleOwner) : RecyclerView.ViewHolder(view) {
    val icon: RemoteImageView
    val titleView: TextView
    val container: ConstraintLayout
    val subtitleView: TextView
    val betaTag: TextView
    val newTag: TextView
    val divider: View
    val animatedView: View
    val hintText: TextView

    /**
     * An alpha of 0.34 marks a disabled entry; later steps can override earlier alpha choices, so
     * the order of these steps matters.
     */
    open fun bind(struct: AnchorPublishStruct) {
        val service = ServiceManager.get().getService(IECommerceAnchorService::class.java)
        if (service.getAnchorTypes().contains(struct.type)) {
            animateFirstShow(struct.type, animatedView)
            // A service anchor is dimmed when it is disabled, or when the view is in image mode
            // and the service does not support image mode.
            if (!service.isImageModeSupported() && struct.extensionMisc.isImageMode() || !struct.enable) {
                ViewUtils5.setGroupAlpha(container, 0.34f)
            } else {
                ViewUtils5.setGroupAlpha(container, 1.0f)
                // The hint shows only for motion-type anchors once the service reports it is
                // ready; otherwise it is cleared and hidden.
                if (!service.getAnchorMotionIds().contains(struct.type) || !service.isAnchorReady()) {
                    hintText.setText("")
                    ViewVisibilityUtils.hide(hintText)
                } else {
                    val productIdList = struct.extensionMisc.getExtensionDataRepo().getProductRecommendModel().productIdList
                    if (productIdList != null) {
                        val size = productIdList.size
                        // Example: 3 product IDs give the plural string with {{count}} replaced by
                        // 3, and one gives the singular string; a null or empty list leaves the
                        // hint as it was.
                        if (size > 0) {
                            hintText.setText(
                                    if (size == 1)
                                        ResourceUtils.getStringRes(R.string.a09)
                                    else
                                        ResourceUtils.getStringRes(R.string.a08).replace("{{count}}", size.toString(), false))
                            ViewVisibilityUtils.show(hintText)
                        }
                    }
                }
            }
        } else {
            ViewUtils5.setGroupAlpha(container, 1.0f)
            ViewVisibilityUtils.hide(hintText)
        }
        // These three types are dimmed when disabled, whether or not the service check above
        // matched them.
        if (struct.type == AnchorType4.GET_LEADS.getTYPE() && !struct.enable) {
            ViewUtils5.setGroupAlpha(container, 0.34f)
        }
        if (struct.type == AnchorType4.BA_PRODUCT_ANCHOR.getTYPE() && !struct.enable) {
            ViewUtils5.setGroupAlpha(container, 0.34f)
        }
        if (struct.type == AnchorType4.PAID_COLLECTION.getTYPE() && !struct.enable) {
            ViewUtils5.setGroupAlpha(container, 0.34f)
        }
        if (service.getAnchorTypes().contains(struct.type)) {
            // A new observer for the star-atlas closed value is registered on every bind, tied to
            // this holder's lifecycle owner.
            struct.extensionMisc.getExtensionDataRepo().getI18nStarAtlasClosed().observe(getLifecycleOwner(), AObserverS179S0200000_15(struct, this, 20))
            if (!struct.enable) {
                ViewUtils5.setGroupAlpha(container, 0.34f)
                ViewVisibilityUtils.hide(hintText)
            }
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        ViewUtils5.setVisibility(betaTag, if (struct.isBeta) 0 else 8)
        betaTag.setText(R.string.wr)
        ViewUtils5.setVisibility(newTag, if (struct.isNew) 0 else 8)
        newTag.setText(R.string.lgp)
        // Child alpha is reset to 1 because an earlier bind of this recycled holder may have moved
        // the dimming onto the children, as done below; the subtitle is left as it is.
        for (index in 0 until container.getChildCount()) {
            val childAt = container.getChildAt(index)
            if (childAt != subtitleView) {
                ViewUtils5.setViewAlpha(childAt, 1.0f)
            }
        }
        // The movement method is cleared so that only the non-compliant branch makes the subtitle
        // clickable.
        subtitleView.setMovementMethod(null)
        SettingsManager.getInstance()
        // With the phase 2 setting off (it defaults to on), the service is null and the music
        // counts as allowed.
        val complianceService = if (SettingsManager.getBooleanValue("ec_sv_enable_music_compliance_phase_2", true))
            pluggableSpi(IECommerceAnchorService::class.java) as IECommerceAnchorService?
        else
            null
        // The compliance check applies only to motion-type anchors; a null current music is passed
        // on as null.
        val musicAllowed = if (complianceService != null && complianceService.getAnchorMotionIds().contains(struct.type)) {
            val currentMusic: AVMusic? = struct.extensionMisc.getCurrentMusic()
            complianceService.isMusicCompliant(if (currentMusic != null)
                ECAvMusic(currentMusic.isHasCommerceRight(), currentMusic.isCommerceMusic(), currentMusic.isHasCommerceRightStrict())
            else
                null)
        } else {
            true
        }
        if (musicAllowed) {
            subtitleView.setMaxLines(1)
            setContainerExpanded(false)
            val subtitle = struct.subtitle
            if (subtitle != null) {
                subtitleView.setText(subtitle)
            }
        } else {
            subtitleView.setMaxLines(2)
            setContainerExpanded(true)
            val context5: Context = itemView.getContext()
            val i18nSmartAdd = context5.getString(R.string.hyn)
            val i18nLearnMore = context5.getString(R.string.hym)
            // The text is smart-add, a space, learn-more, then a space and an asterisk; the
            // asterisk is later covered by the chevron icon.
            val text = StringBuilderUtils.release(StringBuilderUtils.obtain().append(i18nSmartAdd).append(' ').append(i18nLearnMore).append(" *"))
            val indexOf = text.indexOf(i18nLearnMore)
            val spannable: SpannableString
            // If learn-more is not found in the text, the plain text is shown with no spans.
            if (indexOf < 0) {
                spannable = SpannableString(text)
            } else {
                val iconBuilder = IconSpanBuilder()
                iconBuilder.iconRes = R.raw.icon_chevron_right_slim_ltr
                iconBuilder.tintAttr = R.attr.a0r
                iconBuilder.width = SizeUtils.round(DpConverter2.dpToPx(6))
                iconBuilder.height = SizeUtils.round(DpConverter2.dpToPx(12))
                val rightArrowIcon = iconBuilder.build(2, context5)
                spannable = SpannableString(text)
                // The icon span covers only the last character, the asterisk.
                val arrowStart = spannable.length - 1
                val arrowEnd = spannable.length
                try {
                    // 17 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; each setSpan failure is swallowed so
                    // the remaining spans are still applied.
                    spannable.setSpan(rightArrowIcon, arrowStart, arrowEnd, 17)
                } catch (e: Throwable) {
                }
                val linkSpan = LinkSpan4(this, context5, 2)
                try {
                    // The first link covers everything before learn-more, and the learn-more span
                    // runs to the end, icon included.
                    spannable.setSpan(linkSpan, 0, indexOf, 17)
                } catch (e: Throwable) {
                }
                val learnMoreSpan = ClickableLinkSpan3(this, struct, context5, 1)
                val learnMoreEnd = spannable.length
                try {
                    spannable.setSpan(learnMoreSpan, indexOf, learnMoreEnd, 17)
                } catch (e: Throwable) {
                }
                val fontSpan = FontAttrSpan(42, false)
                // Example: learn-more at index 10 with length 10 gets the font span from 10 to 20,
                // which leaves out the trailing space and icon.
                val fontEnd = i18nLearnMore.length + indexOf
                try {
                    spannable.setSpan(fontSpan, indexOf, fontEnd, 17)
                } catch (e: Throwable) {
                }
            }
            subtitleView.setText(spannable)
            // LinkMovementMethod is needed for the clickable spans to receive taps.
            subtitleView.setMovementMethod(LinkMovementMethod.getInstance())
            // The subtitle link stays fully opaque, so the dimming moves from the container to its other children.
            if (container.getAlpha() < 1.0f) {
                val alpha = container.getAlpha()
                ViewUtils5.setGroupAlpha(container, 1.0f)
                val childCount = container.getChildCount()
                for (index in 0 until childCount) {
                    val childAt = container.getChildAt(index)
                    if (childAt != subtitleView) {
                        ViewUtils5.setViewAlpha(childAt, alpha)
                    }
                }
            }
        }
        ImageLoader10.bind(icon, struct.icon)
        if (struct.type == 40) {
            titleView.setMaxEms(20)
        }
        titleView.setText(struct.title)
        if (struct.enable) {
            // If the theme color does not resolve, bind returns here before the click listener at
            // the end is set.
            val integer = ThemeAttrResolver2.resolve(R.attr.a0r, itemView.getContext()) ?: return
            titleView.setTextColor(integer.toInt())
        } else {
            val integer2 = ThemeAttrResolver2.resolve(R.attr.to, itemView.getContext()) ?: return
            titleView.setTextColor(integer2.toInt())
        }
        val vhAnchorSetting = ACListenerS134S0100000_15(struct, 129)
        ViewUtils5.setClickListener(vhAnchorSetting, itemView)
    }

    /**
     * Expanded means a 72 dp minimum height and WRAP_CONTENT (-2); collapsed means a fixed 72 dp
     * height with no minimum. The layout params are written back only when the height actually
     * changes, and nothing happens if the container has no params.
     */
    fun setContainerExpanded(isExpanded: Boolean) {
        val layoutParams = container.getLayoutParams() ?: return
        if (isExpanded) {
            container.setMinimumHeight(DimensionUtils.toPx(72))
            if ((layoutParams.height != -2)) {
                layoutParams.height = -2
                ViewUtils5.updateLayoutParams(container, layoutParams)
                return
            }
        } else {
            container.setMinimumHeight(0)
            val dp = DimensionUtils.toPx(72)
            // A height already at 72 dp needs no update.
            if ((!(layoutParams.height != dp))) {
                return
            }
            layoutParams.height = dp
            ViewUtils5.updateLayoutParams(container, layoutParams)
        }
    }

    open fun hideDivider() {
        // 8 is View.GONE, so the divider also takes no space.
        ViewUtils5.applyVisibility(8, divider)
    }

    companion object {
        // Highlights an anchor entry once, the first time it is shown.
        @JvmStatic
        fun animateFirstShow(i: Int, view: View) {
            // Any exception, such as a failed service lookup, is swallowed so binding continues.
            try {
                if (ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorMotionIds().contains(i)) {
                    val keva: Keva = AnchorKevaStore.keva
                    // Motion anchors animate only when the stored value is neither -1 (key absent)
                    // nor 2; after animating, 2 is stored.
                    val anchorStatus = keva.getInt("is_first_show_anchor_guild", -1)
                    if (anchorStatus == -1 || anchorStatus == 2) {
                        return
                    }
                    keva.storeInt("is_first_show_anchor_guild", 2)
                } else if (ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorPositions().contains(i)) {
                    val keva: Keva = AnchorKevaStore.keva
                    // Position anchors animate only while the key is absent (-1); 1 is then
                    // stored, so this highlight plays once.
                    val hasShown = keva.getInt("video_is_showcase_anchor_first_show", -1)
                    if (hasShown != -1) {
                        return
                    }
                    keva.storeInt("video_is_showcase_anchor_first_show", 1)
                } else {
                    return
                }
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.cx))
                ViewUtils5.setViewAlpha(view, 0.0f)
                // The view fades from alpha 0 to 0.1 over 500 ms after a 500 ms delay, then
                // repeats once in REVERSE mode (2), which brings it back to 0.
                val animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.1f)
                animator.setDuration(500L)
                animator.setRepeatCount(1)
                animator.setRepeatMode(2)
                animator.setStartDelay(500L)
                animator.setInterpolator(LinearInterpolator())
                ViewUtils5.startAnimator(animator)
            } catch (e: Exception) {
            }
        }
    }

    init {
        // Every view is looked up once here; bind relies on all of these IDs being present in the
        // item layout.
        this.icon = itemView.findViewById(R.id.ksh)
        this.titleView = itemView.findViewById(R.id.yh3)
        this.container = itemView.findViewById(R.id.arc)
        this.subtitleView = itemView.findViewById(R.id.zkj)
        this.betaTag = itemView.findViewById(R.id.bma)
        this.newTag = itemView.findViewById(R.id.kl9)
        this.divider = itemView.findViewById(R.id.m67)
        this.animatedView = itemView.findViewById(R.id.arp)
        this.hintText = itemView.findViewById(R.id.yh7)
    }

    open fun getLifecycleOwner(): LifecycleOwner {
        return this.owner
    }
}
