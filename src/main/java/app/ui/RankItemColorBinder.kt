/*
 * Restyles rank tab items in a rank page fragment as they become selected or unselected. Each
 * handler looks up the tab for the holder's position in the fragment's rank list data and uses
 * that tab's light colour strings. When a colour is absent or cannot be parsed, it falls back to
 * theme attributes, then rebinds the tab icon through the fragment. Unselecting also stops the
 * fragment's animators and resets its notice, highlight, animated icon and badge views. Both
 * handlers return without changes when the fragment has no rank data or no context.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.android.live.rank.impl.list.fragment.page.RankPageFragment
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class RankItemColorBinder(val fragment: RankPageFragment) : RankItemListener {
    override fun onAttach() {
    }

    /**
     * The holder may be null; then no colours change and only the icon rebind runs, with the null
     * holder.
     */
    override fun onItemSelected(holder: RankItemHolder?) {
        val pathData = fragment.rankListData ?: return
        val context = fragment.context ?: return

        if (holder != null) {
            holder.rootView?.findViewById<AppCompatTextView>(android.R.id.text1)?.let { textView ->
                textView.setBackgroundColor(
                    runCatching {
                        // runCatching turns a failing lookup or a malformed colour string into
                        // null, and an unset light colour gives null too, so the theme fallback
                        // after the elvis covers all three cases.
                        ListProtector.get(pathData.rankTabs, holder.position).selectedBgColor?.light?.let { Color.parseColor(it) }
                    }.getOrNull() ?: with(RankTypeV2) {
                        // The tab's rank type is converted with its rank info to get a group type;
                        // gift-rank tabs take one theme colour and every other group type another.
                        if (ListProtector.get(pathData.rankTabs, holder.position).rankType.convert(ListProtector.get(pathData.rankTabs, holder.position).rankInfo).group_type == RankGroupType.GIFT_RANK.type) {
                            ThemeColorUtils.resolveColor(R.attr.eiu, context)
                        } else {
                            ThemeColorUtils.resolveColor(R.attr.eqy, context)
                        }
                    }
                )
                textView.setTextColor(
                    runCatching {
                        ListProtector.get(pathData.rankTabs, holder.position).selectedTextColor?.light?.let { Color.parseColor(it) }
                    }.getOrNull() ?: with(RankTypeV2) {
                        if (ListProtector.get(pathData.rankTabs, holder.position).rankType.convert(ListProtector.get(pathData.rankTabs, holder.position).rankInfo).group_type == RankGroupType.GIFT_RANK.type) {
                            ThemeColorUtils.resolveColor(R.attr.ej0, context)
                        } else {
                            ThemeColorUtils.resolveColor(R.attr.esf, context)
                        }
                    }
                )
                textView.text?.toString()
                AppConfig.extras
            }
        }
        fragment.bindRankItemIcon(holder, pathData, true)
    }


    override fun onItemUnselected(holder: RankItemHolder) {
        val pathData = fragment.rankListData ?: return
        val context = fragment.context ?: return

        holder.rootView?.findViewById<AppCompatTextView>(android.R.id.text1)?.let { textView ->
            textView.setBackgroundColor(
                runCatching {
                    ListProtector.get(pathData.rankTabs, holder.position).defaultBgColor?.light?.let { Color.parseColor(it) }
                }.getOrNull() ?: ThemeColorUtils.resolveColor(R.attr.eqz, context)
            )
            textView.setTextColor(
                runCatching {
                    ListProtector.get(pathData.rankTabs, holder.position).defaultTextColor?.light?.let { Color.parseColor(it) }
                }.getOrNull() ?: ThemeColorUtils.resolveColor(R.attr.esh, context)
            )
            textView.text?.toString()
            AppConfig.extras
        }
        fragment.bindRankItemIcon(holder, pathData, false)
        fragment.cancelAnimators()
        // The notice view shows the highlight text when there is any, otherwise a fixed string
        // resource, at 12sp with text scale reset to 1 and made visible.
        fragment.noticeView?.apply {
            if (fragment.highlightView?.text != null) {
                fragment.noticeView?.text = fragment.highlightView?.text
            } else {
                fragment.noticeView?.text = ResourceUtils.getStringResource(R.string.nm_)
            }

            textSize = 12f
            ViewExtensions.setTextScale(this, 1F)
            ViewExtensions.setVisibility(this, View.VISIBLE)
        }
        fragment.highlightView?.apply {
            ViewExtensions.setVisibility(this, View.GONE)
        }
        fragment.animatedIconView?.apply {
            ViewExtensions.setImageVisibility(this, View.GONE)
        }
        // The badge layout's width is reset to wrap its content; the cast requires its layout
        // params to be margin params.
        fragment.badgeLayout?.apply {
            val pm = layoutParams as ViewGroup.MarginLayoutParams
            pm.width = ViewGroup.LayoutParams.WRAP_CONTENT
            ViewExtensions.updateLayoutParams(this, pm)
        }
        fragment.adjustLayoutOverlap()
    }
}
