/*
 * Backs a RecyclerView that lists the mute rules held in the rules list, which also sets the item
 * count. Each row shows the rule content with emojis loaded and its formatted duration. It also
 * has a delete icon that asks the sheet's presenter to delete the rule and an edit icon that
 * reports the row position to onItemClick. Holder creation inflates the row layout, tags the item
 * view and, when a remote setting allows, detaches it from any parent it still has.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesFragmentSheet
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import webcast.api.room.MuteRule

class MuteRuleAdapter(val sheet: LiveMuteRulesFragmentSheet,val onItemClick: (Int) -> Unit) :
    RecyclerAdapter<RecyclerView.ViewHolder, MuteRuleViewHolder>() {
    val rules: MutableList<MuteRule> = ArrayList<MuteRule>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        parent2: Int
    ): MuteRuleViewHolder {
        var view2 = ViewUtils5.inflate(
            ViewUtils5.getLayoutInflater(parent.context),
            R.layout.hcz, parent, false
        )
        var view = MuteRuleViewHolder(view2)
        try {
            // A failing tag lookup is swallowed so that creation still returns a holder.
            view.itemView.setTag(R.id.ec2, ViewTagUtils.getParentTag(parent))
        } catch (e: Throwable) {
        }
        // Records which parent created this view, using the parent's hash code.
        view.itemView.setTag(R.id.xrv, parent.hashCode())
        // Detach an item view that is still attached to another parent
        try {
            if (view.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    // If the settings lookup throws, catchCrash keeps its initial true, so
                    // detaching stays on by default.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(MuteRuleViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(parent2).toString()
                    )
                    // A parent that is not a ViewGroup makes this cast throw, and the outer catch
                    // reports that exception.
                    val itemParent = view.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeView(view.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionMonitor.report(e)
            ExceptionLogger.log(e)
        }
        CrashContext.tag = MuteRuleViewHolder::class.java.name
        return view
    }

    override fun onBindViewHolder(
        viewHolder2: MuteRuleViewHolder,
        position: Int
    ) {
        var rule = ListProtector.get(rules, position) as MuteRule
        EmojiTextHelper.loadEmojis(
            SpannableStringBuilder(rule.content),
            sheet.context?.resources, sheet
        ) { sb: SpannableStringBuilder? ->
            viewHolder2.nameView?.setText(sb)
        }
        // Falls back to empty text when the sheet has no context or formatting returns null.
        viewHolder2.nameView?.setText(
            if (sheet.context == null) "" else (MuteDurationUtils.formatDuration(
                MuteDuration(
                    rule.durationSecond
                )
            ) ?: "")
        )
        viewHolder2.deleteIcon?.let {
            AdminSettingUtils.bindClick(View.OnClickListener {
                // The rule is deleted by its matchId, not by its list position.
                sheet.presenter.requestServerForDeleteMuteRule(rule.matchId)
            }, it)
        }
        viewHolder2.editIcon?.let { view ->
            view.let { view ->
                AdminSettingUtils.bindClick(View.OnClickListener {
                    // position is captured when the row is bound, so the callback reports the
                    // index from that bind even if the list shifts later.
                    onItemClick(position)
                }, view)
            }
        }
    }

    override fun getItemCount(): Int {
        return rules.size
    }
}
