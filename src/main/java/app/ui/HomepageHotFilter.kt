/*
 * Decides if an item takes the homepage-hot section; the downgrade switch and the V2 component bit
 * both gate it.
 */
package app.ui

/** Matches the first plain, non-ad homepage_hot item and remembers its aid. */
class HomepageHotFilter : (AwemeFeedItem) -> Boolean {
    override fun invoke(item: AwemeFeedItem): Boolean {
        val downgradeOn = FeedDowngradeSwitchHolder.isFeedDowngradeSwitchOn()
        if (!downgradeOn || (item.index == 0 && HomepageHotSection.hotFlagEnabled)) {
            return false
        }

        val shouldShow = item.eventType == "homepage_hot" &&
            (HomepageHotSection.lastHotAid == null || HomepageHotSection.isLastHotAid(item.aweme.aid)) &&
            item.index == 0 && 
            item.aweme.awemeType == 0 && 
            !item.aweme.isAd
        
        if (shouldShow) {
            // The aid is stored before the V2 check, so later calls accept only this aid unless
            // bypassed.
            HomepageHotSection.lastHotAid = item.aweme.aid
        }
        
        // Only the lowest bit counts: 3 enables, 2 does not.
        val componentV2Enabled = ((FeedDowngradeComponentV2SwitchHolder.value.value as Number).toInt() and 1) == 1
        return shouldShow && componentV2Enabled
    }
}
