/*
 * Defines an element spec for R.id.ull whose initializer binds it to seven group ids and hands
 * onAttach a block that calls registerGroupedElement.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

class AttachedGroupElementSpec : GroupableElementSpecImpl(R.id.ull) {
    init {
        bindGroups(
            mutableListOf(
                ElementIds.ELEMENT_ID_ONE,
                GroupIds.GROUP_ONE,
                ViewIds.VIEW_ID_ONE,
                ElementIds.ELEMENT_ID_FIVE,
                ViewIds.VIEW_ID_THREE,
                ViewIds.VIEW_ID_FOUR
            ).also {
                // Appended after the six listed ids, so the bound list ends with ELEMENT_ID_FOUR
                // as its seventh entry.
                it.add(ElementIds.ELEMENT_ID_FOUR)
            }
        )

        onAttach(this) {
            registerGroupedElement()
        }
    }
}
