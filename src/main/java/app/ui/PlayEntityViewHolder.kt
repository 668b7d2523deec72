/*
 * Binds one PlaybookEntitySelectItem to a list row. The icon, title and colours come from the
 * task's UI config, and a click listener goes on the whole row. The status view is shown only
 * while the task's rule config has state 1. The holder registers its PlaybookEntityClickListener
 * on the bound PlayRule and keeps that rule in playRule, so that recycle() and later binds can
 * remove the listener first.
 */
package app.ui

import lambdas.MergedClickListener
import android.view.View
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.entity.PlayRule
import com.ss.android.ugc.tiktok.lite.R

class PlayEntityViewHolder constructor(
    itemView: View,
    val listener: PlaybookEditSelectCallback
) :
    EoyBaseViewHolder<PlaybookEntitySelectItem>(itemView) {


    val icon: LiveIconView
    val textView: TitleTextView
    val statusView: TitleTextView
    /**
     * The rule this holder is currently registered on, or null when it is not registered on any
     * rule.
     */
    var playRule: PlayRule? = null
    val entityClickListener: PlaybookEntityClickListener

    init {
        icon = itemView.findViewById(R.id.l5h)
        textView = itemView.findViewById(R.id.znl)
        statusView = itemView.findViewById(R.id.z3z)
        entityClickListener = PlaybookEntityClickListener(this)
    }

    /**
     * The cast is not checked, so an item of any other type throws ClassCastException.
     */
    override fun bind(pos: Int, item: Any) {
        bindEntity(item as PlaybookEntitySelectItem)
    }

    override fun recycle() {
        playRule?.let {
            it.removeListener(entityClickListener)
        }
        playRule = null
    }

    fun bindEntity(entity: PlaybookEntitySelectItem) {
        val uiConfig: PlayEntityUiConfig = entity.playbookTask.uiConfig
        // ATTR means the icon field holds a theme attribute; any other type passes the field as a
        // direct icon value.
        if (uiConfig.iconResourceType == IconType.ATTR) {
            icon.setIconAttr(uiConfig.icon)
        } else {
            icon.setIcon(uiConfig.icon)
        }
        textView.text = uiConfig.nameInEditor ?: uiConfig.name
        // When enable is 0, the icon tint and the text both use colour attribute esf; any other
        // value makes both use esn.
        icon.setIconTint(if (uiConfig.enable == 0) ThemeAttributeResolver.resolveThemeColor(R.attr.esf, itemView.context) else ThemeAttributeResolver.resolveThemeColor(R.attr.esn, itemView.context))
        textView.setTextColor(if (uiConfig.enable == 0) ThemeAttributeResolver.resolveThemeColor(R.attr.esf, itemView.context) else ThemeAttributeResolver.resolveThemeColor(R.attr.esn, itemView.context))
        ViewUtils5.setOnClickListener(
            MergedClickListener(
                this,
                entity,
                7
            ), itemView
        )
        // Tasks without a rule stop here, so the status view and any earlier listener registration
        // are left as they were.
        val playRule: PlayRule = entity.playbookTask.rule ?: return
        val ready = playRule.getConfig().state == 1
        if (ready) {
            ViewUtils5.setVisibility(statusView, View.VISIBLE)
        } else {
            ViewUtils5.setVisibility(statusView, View.GONE)
        }
        // Registers again only when the rule changes, so binding the same rule twice does not add
        // a second listener.
        if (this.playRule != entity.playbookTask.rule) {
            this.playRule?.let {
                it.removeListener(entityClickListener)
            }
            playRule.addListener(entityClickListener)
            this.playRule = playRule
        }
    }
}
