/*
 * Builds a BaseFrameLayout2 only for the tag name "RelativeLayout" and returns null for every
 * other name.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet

class RelativeLayoutViewFactory : ViewCreator{
    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): BaseFrameLayout2?{
        // The match is exact and case-sensitive, so a fully qualified name yields null.
        return when(name){
            "RelativeLayout" -> BaseFrameLayout2( context, attrs )
            else -> null
        }
    }
}
