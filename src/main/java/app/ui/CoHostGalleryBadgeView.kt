/*
 * A padded LinearLayout that inflates its own child layout and renders a league badge and a
 * gift-gallery badge from a GiftGalleryBadgeInfo. bindBadge decides whether the whole view is
 * visible and tints the shared background. It shows the divider only when both sections are
 * visible, then hands each section to bindSection, which loads the section's icon and, when asked,
 * its text. Colour strings go through parseColorSafely, which reports parse failures and falls
 * back to 0. Child views are looked up lazily, so each lookup happens only after init has inflated
 * the layout.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeSection
import com.ss.android.ugc.tiktok.lite.R

/**
 * Co-host gallery badge view.
 *
 * Shows a league badge and/or a gift-gallery badge.
 * Binds to [GiftGalleryBadgeInfo] via [bindBadge].
 */
class CoHostGalleryBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Each child lookup runs on first access, which can only succeed after init has inflated the
     * layout into this view; an id that isn't found leaves the property null.
     */
    private val leagueIv: LiveIconView? by unsafeLazy { findViewById(R.id.league_iv) }
    private val galleryIv: LiveIconView? by unsafeLazy { findViewById(R.id.rank_iv) }
    private val leagueTv: ScalableTextView2? by unsafeLazy { findViewById(R.id.league_tv) }
    private val galleryTv: ScalableTextView2? by unsafeLazy { findViewById(R.id.rank_tv) }
    private val dividerView: View? by unsafeLazy { findViewById(R.id.divider_view) }

    init {
        // Inflates with this view as root and attached, so the layout's views become children that
        // the lazy lookups above can find.
        ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.gqy, this, true)
        val hPad = ViewHider.dp(4)
        val vPad = ViewHider.dp(2)
        setPadding(hPad, vPad, hPad, vPad)
    }

    /**
     * Bind badge info to UI.
     *
     * @return true if at least one section shouldShow
     */
    fun bindBadge(info: GiftGalleryBadgeInfo?): Boolean {
        // Null info hides the whole view and returns false so the caller knows nothing is shown.
        if (info == null) {
            setGone()
            return false
        }

        // A missing section counts as not shown; e.g. leagueInfo null with galleryInfo.shouldShow
        // true gives leagueShow false and galleryShow true, so the view stays visible.
        val leagueShow = info.leagueInfo?.shouldShow ?: false
        val galleryShow = info.galleryInfo?.shouldShow ?: false

        if (!leagueShow && !galleryShow) {
            setGone()
            return false
        }

        // -- Background --
        setVisible()
        setBackgroundColor(info.backgroundColor)

        // -- Divider --
        val showDivider = leagueShow && galleryShow
        // The divider appears only between two visible sections; with one section shown it is
        // removed from layout. Its colour is parsed separately from the background colour.
        dividerView?.let { dv ->
            if (showDivider) {
                dv.setVisible()
                dv.setBackgroundColor(info.separatorColor.parseColorSafely())
            } else {
                dv.setGone()
            }
        }

        // -- League badge --
        val league = info.leagueInfo
        if (league != null) {
            // The text predicate is passed as a lambda so bindSection evaluates it only when the
            // section itself is shown.
            bindSection(
                section = league,
                imgView = leagueIv,
                textView = leagueTv,
                useDisplayText = { league.shouldShowTileInTiktok }
            )
        }

        // -- Gallery badge --
        val gallery = info.galleryInfo
        if (gallery != null) {
            bindSection(
                section = gallery,
                imgView = galleryIv,
                textView = galleryTv,
                useDisplayText = { isShowDisplayContent() }
            )
        } else {
            // Hide gallery section views
            galleryTv?.setGone()
            // Without gallery data both gallery views are removed from layout, matching the
            // divider logic above, which already treats the gallery as hidden.
            galleryIv?.setGone()
        }

        // Reaching here means at least one of the two shouldShow flags was true.
        return true
    }

    private fun setBackgroundColor(color: String?) {
        // The background is a drawable resource tinted with the parsed colour; if the drawable
        // does not load, the current background is left unchanged.
        val drawable = DrawableLoader3.load(context, R.drawable.e0y)
        drawable?.let {
            val parsed = color.parseColorSafely()
            DrawableTint.tint(it, parsed)
            background = it
        }
    }

    companion object {
        /**
         * Color.parseColor throws for null or malformed strings; the exception is reported and 0,
         * a fully transparent colour, is returned instead of the exception propagating into
         * binding.
         */
        fun String?.parseColorSafely(): Int = try {
            Color.parseColor(this)
        } catch (e: Exception) {
            ErrorReporter22.reportError(e, "CoHostGalleryBadgeView parseColorSafely ${e.message}")
            0
        }

        fun bindSection(
            section: GiftGalleryBadgeSection,
            imgView: LiveIconView?,
            textView: ScalableTextView2?,
            useDisplayText: () -> Boolean,
        ) {
            // A section that is not shown hides both its icon and its text, whatever the text
            // predicate would return.
            if (section.shouldShow) {
                imgView.setVisible()
                ImageLoader2.getInstance()
                    .load(section.icon)
                    .into(imgView)

                // Text is shown only when the section is shown and the caller's predicate returns
                // true.
                if (useDisplayText()) {
                    textView.setVisible()
                    val dt = section.displayText
                    // Text and text colour are set only when displayText exists and the text view
                    // was found; the colour falls back to 0 if parsing fails.
                    if (dt != null && textView != null) {
                        textView.setText(dt.content)
                        textView.setTextColor(dt.color.parseColorSafely())
                    }
                } else {
                    textView.setGone()
                }
            } else {
                imgView.setGone()
                textView.setGone()
            }
        }
    }
}
