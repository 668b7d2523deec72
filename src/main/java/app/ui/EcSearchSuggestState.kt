/*
 * Immutable state for the e-commerce suggestion screen, updated through copy in setState; every
 * field is nullable and defaults to null.
 */
package app.ui

import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.discover.model.suggest.Word
import com.ss.android.ugc.aweme.ecommerce.search.suggest.model.MiddleCouponModel

data class EcSearchSuggestStateNew(
    val firstGuessWord: Word? = null,
    val newUserTemplateData: TemplateData? = null,
    val guessData: EcGuessResult? = null,
    val couponData: MiddleCouponModel? = null,
    val historyWordsState: HistoryState? = null,
) : ViewState
