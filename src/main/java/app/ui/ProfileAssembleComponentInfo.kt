/*
 * Holds one assemble component's id, type, optional view, optional fixed index and async flag.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem

data class ProfileAssembleComponentInfo(val componentId: String, val component: AssemType<out UIContentAssem>, val view: View?, val forceFixedIndex: Int?, val async: Boolean)
