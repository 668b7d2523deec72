/*
 * Holds the onboarding callbacks for confirm, close, question, back and learn-more taps. Each one
 * defaults to a no-op, so callers set only the ones they need.
 */
package app.ui

import android.widget.TextView

data class ClickListener(
    var clickConfirm: (questionId: String, selectIndex: Int) -> Unit = {_,_ -> },
    val clickClose: () -> Unit = { },
    var clickQuestion: (questionId: String, totalStep: Int) -> Unit = { _,_ -> },
    var clickBack: () -> Unit = { },
    val clickLearnMore: (viewLink: TextView, isOnboardingSeparate: Boolean) -> Unit = { _,_ -> },
)
