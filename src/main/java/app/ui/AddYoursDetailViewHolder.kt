/*
 * Binds a detail item in a list. Construction restyles the avatar icon into a 28 dp box with a 16
 * dp glyph over a faint radial background. Each bind adds a subtitle for one follow status and
 * logs. It then places the item, a fixed source tag and optional payload values into the ability
 * state found from the item view, and finally submits background work with the payload and item.
 */
package app.ui

import app.lambda.CallableLambda

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getFollowStatus
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS551S0100000_24

class AddYoursDetailViewHolder(view: View, momosText: String, listener: AwemeHolderListener) :
    BaseAwemeViewHolder(view, momosText, listener) {

    init {
        val avatarView = contentView.findViewById<TuxIconView>(R.id.psc)
        (avatarView.layoutParams as ViewGroup.MarginLayoutParams).let {
            // All four offsets on the layout params are set to zero before the icon is sized.
            ViewPaddingUtils.setPadding(it, context, 0, 0, 0, 0, true)
            it.height = DimenUtils3.toPx(DpConverter.toDp(28))
            it.width = DimenUtils3.toPx(DpConverter.toDp(28))
        }
        avatarView.setIconHeight(DimenUtils3.toPx(DpConverter.toDp(16)))
        avatarView.setIconWidth(DimenUtils3.toPx(DpConverter.toDp(16)))
        // The background is drawn at the same 28 dp size as the view, at 20% alpha with a radial
        // shape.
        avatarView.background = BackgroundDrawableOptions().apply {
            this.width = DimenUtils3.toPx(DpConverter.toDp(28))
            this.height = DimenUtils3.toPx(DpConverter.toDp(28))
            this.colorAttr = R.attr.dr
            this.alpha = 0.2f
            this.startOffset = 0.0f
            this.interpolator = AnimationInterpolator2.LINEAR
            this.shape = GradientShape.RADIAL
        }.build(context)
        bindExposure()
    }

    /**
     * The four lazies differ only in the number passed along with this holder.
     */
    val avatarLazy = LazyFactory2.create(AwS551S0100000_24(this, 2387))
    val hintLazy = LazyFactory2.create(AwS551S0100000_24(this, 2384))
    val descriptionLazy = LazyFactory2.create(AwS551S0100000_24(this, 2386))
    val actionLazy = LazyFactory2.create(AwS551S0100000_24(this, 2385))

    override fun bindAwemeDetail(aweme: Aweme, position: Int, reason: Boolean, payload: Bundle) {
        super.bindAwemeDetail(aweme, position, reason, payload)
        // Only follow status 2 shows the subtitle; for any other status this method leaves the
        // subtitle untouched.
        if (aweme.getFollowStatus() == 2) {
            subtitleView.show()
            subtitleView.text = itemView.context.resources.getText(R.string.j7n)
            // The text colour is applied only when the theme attribute resolves; otherwise the
            // current colour stays.
            ThemeAttrResolver2.resolveColor(R.attr.e_, itemView.context)?.let {
                subtitleView.setTextColor(it)
            }
            subtitleView.setBackgroundResource(R.drawable.bhs)
        }
        AddYoursTracker.instance.log(249372161, true)
        val abilityHost = FragmentAbilityHost.find(itemView, null)

        // Both stores use the same key string and differ only by class argument.
        AbilityStateStore.store(
            abilityHost,
            aweme, Aweme::class.java,
            "source_default_key"
        )

        AbilityStateStore.store(
            abilityHost,
            AddYoursSource("add_yours_detail_page"),
            AddYoursSource::class.java,
            "source_default_key"
        )

        // Reading a payload value may fail; any Exception or OutOfMemoryError counts as a missing
        // value, and the type check below then skips the store.
        val bundle = try {
            payload.get("from_aweme")
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
        if (bundle is Aweme) {
            AbilityStateStore.store(
                abilityHost,
                bundle,
                Aweme::class.java,
                "from_aweme"
            )
        }

        val topicValue = try {
            payload.get("topic")
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
        if (topicValue is AddYoursTopic) {
            AbilityStateStore.store(
                abilityHost,
                topicValue,
                AddYoursTopic::class.java,
                "topic"
            )
        }

        // Submitted after all stores, with the payload and the item.
        Task6.submit(CallableLambda(this, payload, aweme, 2))
    }

}
