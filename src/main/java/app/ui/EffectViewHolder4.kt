/*
 * Holds the child views of an effect cell, each looked up by id on first access and then cached.
 * progressRing casts the cached ring view to CircleProgressView5 on every read.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 特效项ViewHolder
 */
class EffectViewHolder4(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: Lazy<View> = LazyKt2.lazy { view.findViewById(R.id.bf8) }
    val contentView: Lazy<View> = LazyKt2.lazy { view.findViewById(R.id.a0l) }
    val selectedView: Lazy<View> = LazyKt2.lazy { view.findViewById(R.id.gdl) }
    val iconView: Lazy<View> = LazyKt2.lazy { view.findViewById(R.id.br9) }
    val ringView: Lazy<View> = LazyKt2.lazy { view.findViewById(R.id.f30) }

    val progressRing: CircleProgressView5 get() = ringView.value as CircleProgressView5
}
