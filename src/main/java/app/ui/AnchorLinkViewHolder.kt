/*
 * Binds one publish-page anchor to a row: cover image, title, text color, a new badge and a click
 * handler that forwards to onAnchorClick. Whether the row is dimmed to 0.34 alpha is decided in
 * several passes inside bind, where each later pass can only dim further. For types the anchor
 * service lists, the dimming is also re-applied each time the anchor's i18nStarAtlasClosed data
 * emits to the lifecycle owner.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct
import com.ss.android.ugc.tiktok.lite.R

class AnchorLinkViewHolder(view: View, lifecycleOwner: LifecycleOwner) :
  AnchorViewHolder(view, lifecycleOwner) {
  /**
   * Kept as an override so the observer registered in bind is tied to the owner given to this
   * holder.
   */
  override val lifecycleOwner = lifecycleOwner

  val contentView = itemView.findViewById<View>(R.id.arc)
  val coverImage = itemView.findViewById<RemoteImageView>(R.id.ksh)
  val titleView = itemView.findViewById<TuxTextView>(R.id.yh3)
  val newBadge = itemView.findViewById<View>(R.id.kl9)

  val animatedView: View = itemView.findViewById(R.id.arp)

  override fun bind(anchor: AnchorPublishStruct) {
    //只有支持的锚点才有动画
    val anchorService = IECommerceAnchorService::class.java.pluggableSpi()
    val supportAnchor = anchorService?.anchorTypes?.contains(anchor.type)
    // A listed type gets full alpha only when it is enabled and either the service reports a
    // downgrade or the anchor is not in image mode. For example, an enabled, listed anchor in
    // image mode with no downgrade ends at 0.34. Unlisted types, or no service at all, start at
    // full alpha.
    if (anchorService != null && supportAnchor == true) {
      AnchorViewHolder.animateFirstShow(anchor.type, animatedView)
      if ((anchorService.isAnchorDowngraded() || !anchor.extensionMisc.isImageMode()) && anchor.enable) {
        CommonHelpers.setAlpha(contentView, 1f)
      } else {
        CommonHelpers.setAlpha(contentView, 0.34f)
      }
    } else {
      CommonHelpers.setAlpha(contentView, 1f)
    }

    // An unlisted type is not dimmed above even when disabled, so these three types are dimmed
    // here when disabled.
    if (anchor.type == AnchorType.GET_LEADS.TYPE) {
      if (!anchor.enable) {
        CommonHelpers.setAlpha(contentView, 0.34f)
      }
    }

    if (anchor.type == AnchorType.BA_PRODUCT_ANCHOR.TYPE) {
      if (!anchor.enable) {
        CommonHelpers.setAlpha(contentView, 0.34f)
      }
    }

    if (anchor.type == AnchorType.PAID_COLLECTION.TYPE) {
      if (!anchor.enable) {
        CommonHelpers.setAlpha(contentView, 0.34f)
      }
    }

    val supportLibra =
      anchorService?.anchorTypes?.contains(anchor.type) == true
    if (supportLibra) {
      anchor.extensionMisc
        .extensionDataRepo.i18nStarAtlasClosed.observe(lifecycleOwner) {
          if (!anchor.enable) {
            CommonHelpers.setAlpha(contentView, 0.34f)
          }
        }
      if (!anchor.enable) {
        CommonHelpers.setAlpha(contentView, 0.34f)
      }
    }

    ImageBindHelper.bindImage(coverImage, anchor.icon)
    if (anchor.type == 40) {
      titleView.setMaxEms(20)
    }
    titleView.text = anchor.title

    val textColor =
      if (anchor.enable) R.attr.a0r else R.attr.to
    ThemeAttrResolver.resolveColor(textColor, itemView.context)?.let {
      titleView.setTextColor(it)
    } ?: return

    if (anchor.isNew) {
      ViewVisibilityUtils.show(newBadge)
    } else {
      ViewVisibilityUtils.hide(newBadge)
    }
    setClickListener(anchor)
  }

  private fun setClickListener(anchor: AnchorPublishStruct) {
    CommonHelpers.setOnClickListener(View.OnClickListener {
      onAnchorClick(anchor)
    }, itemView)
  }

  override fun hideDivider() {}
}
