package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS204S0000000_25

/**
 * 特效列表适配器
 */
class EffectGridAdapter2 : RecyclerAdapter<RecyclerView.ViewHolder>() {

    var callback: FourArgCallback<in Int, in Int, in Int, in Int, Unit>? = null
    var clickListener: EffectClickListener5? = null
    var selectedEffect: Effect? = null
    var proxyPanel: ProxyPanel? = null
    var effectGroups: List<List<Effect>> = emptyList()
    var config: VEEnableResult? = null
    private val scrollListeners = mutableMapOf<RecyclerView, RecyclerView.OnScrollListener>()

    override fun getItemCount(): Int {
        return effectGroups.size
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        val viewholder = viewholder as EffectViewHolder10
        proxyPanel?.binders?.put(position, viewholder.binder)
        viewholder.binder.setClickListener(clickListener)

        // 获取当前面板的选中项
        val currentPanelData = proxyPanel?.getCurrentPanelData()
        val currentSelectedEffect = currentPanelData?.effect
        
        // 按 effectId 比较，不同则更新选中特效
        if (currentSelectedEffect != null && selectedEffect?.effectId != currentSelectedEffect.effectId) {
            selectedEffect = currentSelectedEffect
        }

        val effectList = ListProtector.get(effectGroups, position)
        val effectConfig = proxyPanel?.config ?: this.config
        val effectVal = selectedEffect
        
        if (effectConfig != null) {
            viewholder.binder.updateItems(effectList, effectConfig, effectVal)
        }

        viewholder.itemView.let {
            if (it is RecyclerView) {
                scrollListeners[it]?.let { old -> it.removeOnScrollListener(old) }
                val listener = GridScrollListener3(viewholder, this, position)
                scrollListeners[it] = listener
                it.addOnScrollListener(listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutManager = GridLayoutManager(parent!!.context, 4)

        var voiceChangeController = VoiceChangeController()
        val recyclerView = voiceChangeController.createRecyclerView(parent!!.context, layoutManager, NoOpItemDecoration())

        var itemMarginHorizontal = (ScreenUtils5.getScreenWidth() * 0.04).toInt()
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.marginStart = itemMarginHorizontal
        layoutParams.marginEnd = itemMarginHorizontal

        val adapter = VoiceEffectAdapter(false)
        adapter.extraConfig = AFwS204S0000000_25.`get$arr$`(618)
        voiceChangeController.setAdapter(adapter)

        recyclerView.setItemAnimator(null)

        ViewUtils5.setLayoutParams(recyclerView, layoutParams)
        parent.layoutTransition?.setAnimateParentHierarchy(false)
        recyclerView.layoutTransition?.setAnimateParentHierarchy(false)

        val effectViewHolder = EffectViewHolder10(recyclerView, voiceChangeController)

        // 设置 tag
        try {
            val itemView = effectViewHolder.itemView
            if (itemView != null) {
                // 设置parent根据外部tag
                ViewTagHelper.createTag(parent).let { itemView.setTag(R.id.ec2, it) }
            }
        } catch (e: Throwable) {
        }
        // 设置普通 tag
        effectViewHolder.itemView.setTag(R.id.xrv, parent.hashCode())

        try {
            if (effectViewHolder.itemView.getParent() != null) {
                var enableCrashCatch = true
                try {
                    SettingsManager.LIZLLL().javaClass
                    enableCrashCatch = SettingsManager.LIZ<Boolean>("catch_onCreateViewHolder_crash", true)
                } catch (exception2: Exception) {
                }
                if (enableCrashCatch) {
                    ErrorReporter22.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(EffectViewHolder10::class.java.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    val existParent = effectViewHolder.itemView.getParent() as ViewGroup?
                    if (existParent != null) {
                        ViewUtils5.removeFromParent(effectViewHolder.itemView, existParent)
                    }
                }
            }
        } catch (exception: Exception) {
            ExceptionReporter2.report(exception)
            ErrorReporter5.report(exception)
        }
        CrashContext.lastClassName = EffectViewHolder10::class.java.name
        return effectViewHolder
    }
}
