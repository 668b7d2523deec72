/*
 * A LinearLayout that inflates its own layout into itself on construction and sets the text of a
 * title view resolved lazily and cast to TuxTextView.
 */
package app.ui

import android.content.Context
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS529S0100000_2

/** 加载提示语布局 */
class LoadingTitleLayout(context: Context) : LinearLayout(context, null, 0) {

    init {
        // Inflating with attach set to true at construction puts the children in place before any
        // title lookup.
        LayoutInflaterUtils.inflate(LayoutInflaterUtils.getInflater(context), R.layout.ajn, this, true)
    }

    private val loadingTitleLazy = LazyFactory.create(AwS529S0100000_2(this, 1380))

    private val loadingTitle: TuxTextView
        get() = loadingTitleLazy.value as TuxTextView

    /**
     * The first call resolves the lazy view; a wrong view type throws ClassCastException here.
     */
    fun setLoadingTitle(text: String) {
        loadingTitle.text = text
    }

}
