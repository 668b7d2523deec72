/*
 * Groups seven callbacks into one immutable value. Being a data class, two instances compare equal
 * only when every callback reference is equal.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.SpannableString
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal data class InputBoxActions(
    val searchMentionUser: Function1<MentionSearchEvent, Unit>,
    val showOrHideMention: Function2<Boolean, List<MentionDataItem>?, Unit>,
    val inputUpdate: ThreeArgCallback<SpannableString, List<MentionSpan>, Boolean, Unit>,
    val keyboardShowOrHide: Function1<Boolean, Unit>,
    val cancelChangeUser: Function0<Unit>,
    val changeUser: Function2<MentionDataItem, MentionDataItem?, Unit>,
    val createCommonDrawableBG: Function0<Drawable>,
)
