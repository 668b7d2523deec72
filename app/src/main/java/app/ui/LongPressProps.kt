package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * 长按核心配置参数封装
 */
data class LongPressProps(
    val context: Context,
    val recyclerView: RecyclerView,
    val chatroomContainer: ViewGroup,
    val lifecycleOwner: LifecycleOwner,
    val longPressUiConfig: MovingLongPressUiConfig,
    val refreshList: () -> Unit
)
