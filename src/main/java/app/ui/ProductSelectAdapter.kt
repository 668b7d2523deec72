package app.ui

import app.lambdas.AffiliateNameRunnable
import app.lambdas.ButtonStateRunnable
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.CardThemeConfig
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ProductSelectInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS423S0200000_29
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS71S0301000_29

/**
 * 商品列表 Adapter。
 */
class ProductSelectAdapter(
    val context: Context,
    val products: List<ProductSelectInfo>,
    val aweme: Aweme,
    val cardTheme: CardThemeConfig
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = products.size

    fun onBindViewHolder(holder: ProductCardViewHolder3, position: Int) {
        val product: ProductSelectInfo? = ListProtector.get(products, position)
        val itemView = holder.containerView
        CardStyleUtils.applyTextTheme(itemView.findViewById<TuxTextView>(R.id.zb1), holder.cardTheme.productTitleConfig)
        CardStyleUtils.applyTextTheme(itemView.findViewById<TuxTextView>(R.id.zav), holder.cardTheme.productEarnConfig)
        holder.selectedProduct = product
        if (product != null) {
            val itemContainer = holder.containerView.findViewById<View>(R.id.lvl)
            ViewUtils5.bindClickListener(
                ProductItemClickListener(holder.aweme, itemContainer, holder, position, product),
                itemContainer
            )
            holder.containerView.findViewById<TextView>(R.id.zb1).text = product.title
            val promotionInfos = product.promotionInfos
            if (promotionInfos != null) {
                val promotionInfo = CollectionUtils.firstOrNull(promotionInfos)
                if (promotionInfo != null) {
                    val tagContainer = holder.containerView.findViewById<ViewGroup>(R.id.mwy)
                    val cardTheme = holder.cardTheme.cardTheme
                    val tagViews = ArrayList<View>()
                    when (promotionInfo.style) {
                        0, 2 -> tagViews.add(
                            CardStyleUtils.createPromotionTag(cardTheme, tagContainer.context, promotionInfo.name, null)
                        )
                        3 -> {
                            val tagView = TuxTextView(tagContainer.context)
                            tagView.text = promotionInfo.name
                            tagView.setTuxFont(72)
                            tagView.maxLines = 1
                            tagView.ellipsize = TextUtils.TruncateAt.END
                            with(MarginUtils) { tagView.setMargins(top = 4) }
                            tagView.setPaddingRelative(DimenUtils.dp(4), DimenUtils.dp(2), DimenUtils.dp(4), DimenUtils.dp(2))
                            if (cardTheme == 2) {
                                tagView.setTextColorRes(R.attr.zd)
                                CardStyleUtils.applyRoundBackground(tagView, R.attr.zg, 3, 1.0f)
                            } else {
                                tagView.setTextColorRes(R.attr.zy)
                                CardStyleUtils.applyRoundBackground(tagView, 2131099742, 3, 1.0f)
                            }
                            tagViews.add(tagView)
                        }
                        4 -> {
                            val sellerTag = SellerTagView(tagContainer.context)
                            val name = promotionInfo.name
                            val image = promotionInfo.image
                            if (name != null && name.length != 0) {
                                sellerTag.sellerNameFromXml.text = name
                                if (image != null) {
                                    val url = if (DarkModeUtils.isDarkMode(sellerTag.context)) {
                                        image.darkUrl
                                    } else {
                                        image.lightUrl
                                    }
                                    if (url != null) {
                                        sellerTag.sellerBrandVFromXml.loadImage(
                                            url,
                                            listener = ImageLoadCallback(null, AwS556S0100000_29(sellerTag, 434), 2)
                                        )
                                    } else {
                                        VisibilityUtils.hide(sellerTag.sellerBrandVFromXml)
                                    }
                                } else {
                                    VisibilityUtils.hide(sellerTag.sellerBrandVFromXml)
                                }
                            } else {
                                VisibilityUtils.hide(sellerTag)
                            }
                            with(MarginUtils) { sellerTag.setMargins(top = 4) }
                            if (cardTheme == 2) {
                                sellerTag.setTextColorRes(R.attr.a0r)
                            } else {
                                sellerTag.setTextColorRes(R.attr.e5)
                            }
                            tagViews.add(sellerTag)
                        }
                        1 -> {
                            tagViews.add(
                                CardStyleUtils.createPromotionTag(cardTheme, tagContainer.context, promotionInfo.value, null)
                            )
                            tagViews.add(
                                CardStyleUtils.createPromotionTag(
                                    cardTheme,
                                    tagContainer.context,
                                    promotionInfo.modifier,
                                    AFwS247S0000000_18.`get$arr$`(499)
                                )
                            )
                        }
                    }
                    tagContainer.removeAllViews()
                    if (tagViews.isNotEmpty()) {
                        tagContainer.visibility = View.VISIBLE
                        for (tagView in tagViews) {
                            tagContainer.addView(tagView)
                        }
                    } else {
                        VisibilityUtils.hide(tagContainer)
                    }
                }
            }
            val earnView: TextView = holder.containerView.findViewById<TuxTextView>(R.id.zav)
            earnView.text = product.affiliateInfo?.name
            HandlerHook.viewPost(earnView, AffiliateNameRunnable(product, earnView, 33))
            earnView.breakStrategy = 0
            earnView.hyphenationFrequency = 0
            val productImage = holder.containerView.findViewById<SmartImageView>(R.id.lay)
            if (productImage != null) {
                val layoutParams = productImage.layoutParams
                val context = holder.containerView.context
                layoutParams.height = Math.min(
                    (ScreenUtils.getScreenWidth(context) - UnitUtils.dpToPx(480)) / 3,
                    UnitUtils.dpToPx(90)
                ).toInt()
                AnchorBizUtils.loadProductImage(product.image, productImage, null, AwS423S0200000_29(holder, product, 27))
            }
            val holderAweme = holder.aweme
            val theme = holder.cardTheme
            val button = holder.containerView.findViewById<ActionButton>(R.id.chs)
            val buttonText = product.btnInfo?.text
            val clickAction = product.btnInfo?.clickAction
            val buttonConfig = theme.productButtonConfig
            val buttonCallback = AwS71S0301000_29(holderAweme, position, product, holder, 0)
            val clickListener = ProductButtonClickListener(holderAweme, position, product, holder, button)
            val buttonStateCallback = AwS71S0301000_29(holderAweme, position, product, holder, 1)
            MainThreadUtils.post(
                ButtonStateRunnable(
                    buttonText, button, buttonConfig, clickAction, button,
                    buttonCallback, clickListener, buttonStateCallback, 0
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as ProductCardViewHolder3, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ProductCardViewHolder3
        if (payloads.isNotEmpty()) {
            val payload: Any? = ListProtector.get(payloads, 0)
            if (payload is Bundle) {
                if (!payload.getBoolean("button_able")) {
                    viewHolder.bindProduct(
                        viewHolder.containerView.findViewById<ActionButton>(R.id.chs),
                        viewHolder.selectedProduct
                    )
                }
            }
            return
        }
        onBindViewHolder(viewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.au6, parent, false)
        val holder: RecyclerView.ViewHolder = ProductCardViewHolder3(view, aweme, cardTheme)
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // The item view must not already have a parent; detach it if it does.
        try {
            if (holder.itemView.parent != null) {
                var shouldCatch = true
                try {
                    SettingsManager.LIZLLL()
                    shouldCatch = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (shouldCatch) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ProductCardViewHolder3::class.java.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            CrashReporter.report(e)
            ExceptionMonitor.report(e)
        }
        ViewHolderTracker.lastHolderName = ProductCardViewHolder3::class.java.name
        return holder
    }
}
