/*
 * Selects the item at the given index through the helper, leaving the list UI untouched.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper

private suspend fun fullWidthSceneActionCoroutine(helper: FullWidthHorizontalHelper,
            predicated: Boolean
        , index: Int): Unit {
        helper.selectItem(predicated, index, updateListUi = false)
    }
