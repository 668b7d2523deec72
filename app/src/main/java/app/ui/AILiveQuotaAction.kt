/*
 * Holds one click callback that receives the clicked View.
 */
package app.ui

import android.view.View

data class AILiveQuotaAction(
        val click: (View) -> Unit
)
