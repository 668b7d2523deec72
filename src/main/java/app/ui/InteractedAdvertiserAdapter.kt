/*
 * Adds a header row at position 0 in front of the advertiser list, shifting every advertiser down
 * by one. View type, layout and getItem all treat position 0 specially, and position i shows
 * items[i - 1]. The header wires the info accessory to showAdvertiserInfo. It builds a tip whose
 * placeholder becomes a bold, themed learn-more link when advertiserList has a link, and it picks
 * a status text and colour from itemCount. Advertiser rows bind like the base class, but a failed
 * item lookup is logged instead of thrown.
 */
package app.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.bytedance.ies.ugc.aweme.commercialize.compliance.thirdparty.ThirdPartyAdvertiserList
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import unnamed.AdvertiserModel

class InteractedAdvertiserAdapter : AdvertiserBaseAdapter() {
    var advertiserList: ThirdPartyAdvertiserList? = null

    // One header row precedes the advertiser rows.
    override fun getItemCount2(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun getItemLayoutId(i: Int): Int {
        return if (i == 0) R.layout.czj else R.layout.fsx
    }

    override fun getItem(i: Int): AdvertiserModel? {
        // Position 0 is the header and has no model. Position 3, for example, returns items[2].
        return if (i == 0) null else ListProtector.get(items, i - 1)
    }

    override fun onBindViewHolder(viewHolder: AdvertiserItemViewHolder, i: Int): Unit = viewHolder.run {
        if (i == 0) {
            // title holds the item view's context, used for strings, theme colours and the info
            // dialog.
            val title = itemView.context
            val interceptCell: CellView? = itemView.findViewById(R.id.fjh)
            (interceptCell?.accessory as? TextInput)?.setOnAccessoryClickListener {
                showAdvertiserInfo(title)
            }

            val firstTip = title.getString(R.string.s7s)
            itemView.findViewById<TextView>(R.id.kgr)?.apply {
                // Default tip with the placeholder dropped. It stays in place when advertiserList
                // or its link is missing or empty.
                val tip = firstTip.replace("%s", "")
                text = tip
            }
            val policyKey = title.getString(R.string.c5e)
            if (!TextUtils.isEmpty(advertiserList?.learnMoreLink)) {
                itemView.findViewById<TextView>(R.id.kgr)?.apply {
                    val policyStr = advertiserList?.learnMoreLink
                    val finalKey = policyKey

                    var learnMoreTip = SpannableStringBuilder(firstTip)
                    val index = learnMoreTip.indexOf("%s")
                    if (index != -1) {
                        // For "Read %s here", index is 5 and characters 5..7 are replaced by the
                        // key, so every span covers index to index plus the key length.
                        learnMoreTip = learnMoreTip.replace(index, index + 2, finalKey)
                        // A whitespace-only link passes the isEmpty check above, so it gets bold
                        // text but no link span.
                        if (policyStr.isNullOrBlank()) {
                            // Each setSpan is wrapped, so a failure there is swallowed and the
                            // text is still set.
                            runCatching { learnMoreTip.setSpan(StyleSpan(Typeface.BOLD), index, index + finalKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                        } else {
                            runCatching { learnMoreTip.setSpan(RouteLinkSpan(title, policyStr, 5), index, index + finalKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                            runCatching { learnMoreTip.setSpan(StyleSpan(Typeface.BOLD), index, index + finalKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

                            // The foreground colour is applied only when the theme attribute
                            // resolves.
                            val interceptKey = ThemeAttrResolver2.resolveOrNull(R.attr.a0r, title)
                            if (interceptKey != null) {
                                runCatching { learnMoreTip.setSpan(ForegroundColorSpan(interceptKey), index, index + finalKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                            }
                        }
                    }
                    text = learnMoreTip
                }
                // Needed for taps on the RouteLinkSpan to reach it.
                itemView.findViewById<TextView>(R.id.kgr)?.apply { movementMethod = LinkMovementMethod.getInstance() }
            }

            // Text and colour depend on itemCount at bind time, so they change only when the
            // header is bound again.
            if (itemCount == 1) {
                itemView.findViewById<TextView>(R.id.kgq)?.text = title.getString(R.string.s7q)
                itemView.findViewById<TextView>(R.id.kgq)?.setTextColor(resolveThemeColor(R.attr.a0r, title))
            } else {
                itemView.findViewById<TextView>(R.id.kgq)?.text = title.getString(R.string.s7v)
                itemView.findViewById<TextView>(R.id.kgq)?.setTextColor(resolveThemeColor(R.attr.a0u, title))
            }
        } else {
            // A lookup failure is reported and the row is left unbound instead of crashing.
            val data = runCatching {
                if (i == 0) null else ListProtector.get(items, i - 1)
            }.onFailure { ex ->
                ErrorReporter.logMessage("InteractedAdvertiserAdapter getItem data error: " + ex.message)
            }.getOrNull() ?: return

            cell?.title = data.advName
            when (val accessory = cell?.accessory) {
                is SwitchCell -> {
                    (accessory as? SwitchCell)?.apply {
                        val checked = data.advStatus == 1
                        setChecked(checked)

                        setInterceptToggleListener { _, checked ->
                            onSwitchToggled?.invoke(this, data, checked, i)
                            true
                        }
                    }
                }
            }
        }
    }
}
