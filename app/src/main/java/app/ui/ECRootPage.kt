package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * ECRootPage - 电商根页面数据类
 */
data class ECRootPage(
    val context: Context?,
    val viewContext: Context?,
    val lifecycleOwner: LifecycleOwner?,
    val origin: Any,
    val fragmentManager: FragmentManager?
)
