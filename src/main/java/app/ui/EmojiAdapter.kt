package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.emoji.common.sysemoji.ImSysEmojiModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS179S0000000_5

class EmojiAdapter : RecyclerAdapter<RecyclerView.ViewHolder>() {
    private val dataHolder = LazyFactory2.createLazy(AFwS179S0000000_5.`get$arr$`(381))

    val data: List<EmojiItem2>
        get() = dataHolder.value

    var emojiModel: ImSysEmojiModel? = null
    var selectedPosition: Int = 0

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmojiViewHolder) {
            val _data = ListProtector.get(data, position)

            holder.label.setText(_data.text)

            if (!_data.selected) {
                holder.label.setBackgroundResource(R.drawable.det)
            } else {
                holder.label.setBackgroundResource(R.drawable.deu)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            ViewUtils5.inflate(
                ViewUtils5.layoutInflaterFrom(parent.context),
                R.layout.c5q,
                null,
                false,
            )
        val holder = EmojiViewHolder(view)
        try {
            holder.itemView?.setTag(
                R.id.ec2,
                parent.groupTag()
            )
        } catch (anyTh: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            if (holder.itemView.parent != null) {
                var catchOnCreateViewHolderCrash = true
                try {
                    SettingsManager.getInstance()
                    catchOnCreateViewHolderCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (ignore: Exception) {
                }

                if (catchOnCreateViewHolderCrash) {
                    ErrorReporter22.reportError(
                        StringBuffer().append("onCreateViewHolder getParent() != null crash hook, ")
                            .append("holder ")
                            .append(
                                EmojiViewHolder::class.java
                                    .name,
                            ).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString(),
                    )
                    val vg = holder.itemView.parent as ViewGroup?
                    if (vg != null) {
                        ViewUtils5.removeFromParent(holder.itemView, vg)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        CrashContext.holderName = EmojiViewHolder::class.java.name
        return holder
    }
}
