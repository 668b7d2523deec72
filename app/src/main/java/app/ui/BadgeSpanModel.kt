/*
 * Holds a nullable text replacement span together with a nullable badge struct as one value.
 */
package app.ui

import android.text.style.ReplacementSpan
import com.bytedance.android.live.base.model.user.BadgeStruct

/**
 * Being a data class, two instances are equal when both fields are equal, nulls included.
 */
data class BadgeSpanModel(
    val replacementSpan: ReplacementSpan?,
    val struct: BadgeStruct?
)
