package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.UIAssem
import kotlin.jvm.internal.AFwS201S0000000_23

object ParentFragmentFinder {

    val LocalHost = CompositionLocalFactory.create(AFwS201S0000000_23.`get$arr$`(190))

    // 提供遍历方法，用来递归查询上级Fragment
    fun findFragment(node: AssemNode): Fragment? {
        return when (val parent = node.parent) {
            // 找到上级Fragment则返回
            is Fragment -> parent
            // 上级是Assem继续递归查询
            is UIAssem -> findFragment(parent as AssemNode)
            // 其他则返回空
            else -> null
        }
    }
}
