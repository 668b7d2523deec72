/*
 * Base class for display triggers: shouldAppear matches a model's type against getType(), and
 * subclasses narrow that match further.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel

// 管理器组件show前置条件
abstract class AppearType {
    abstract fun getType(): String

    open fun shouldAppear(model: AnoleComponentAppearModel): Boolean {
        return model.type == getType()
    }

    companion object {
        @JvmStatic
        fun String.containsOrEmpty(types: List<String>?): Boolean {
            // A null or empty type list counts as no restriction, so any string matches.
            if (types.isNullOrEmpty()) return true
            if (types.isEmpty()) return false
            return types.any { it == this }
        }
    }
}
