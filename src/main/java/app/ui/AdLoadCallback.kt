/*
 * Reacts to a segment selection that is reported as an ad load. When the result is valid, it marks
 * the banner as shown, switches the banner's tab and refreshes the matching section, and it can
 * log a keyboard-switch event through AutofillInternalLogics. The two BooleanHolder flags are
 * shared with whoever creates this callback.
 */
package app.ui

class AdLoadCallback(
    val shownFlag: BooleanHolder,
    val bannerView: AutofillBannerView,
    val cardSection: Boolean,
    val listSection: Boolean,
    val pendingFlag: BooleanHolder
) : OnSegmentSelectedListener {
    override fun onAdLoaded(tabIndex: Int, isValid: Boolean) {
        if (isValid) {
            shownFlag.element = true
            bannerView.selectedTabIndex = tabIndex
            when (tabIndex) {
                // Index 0 refreshes the card section with the flag captured at construction; any
                // other index, such as 1 or 2, refreshes the list section.
                0 -> bannerView.updateCardSection(cardSection)
                else -> bannerView.updateListSection(listSection)
            }
            // A valid call while the shared flag is unset only sets the flag, so logging starts
            // from the next valid call and the first selection is not logged.
            if (!pendingFlag.element) {
                pendingFlag.element = true
            } else {
                AutofillInternalLogics(*bannerView.createAdLogParams()).logAd(
                    LandingKeyboardSwitchEvent.EVENT,
                    bannerView.currentAd?.awemeRawAd
                ) {
                    TextTrigger(
                        key = AutofillKeys.autofillCardStatus,
                        value = tabIndex.toString()
                    )
                }
            }
        }
    }
}
