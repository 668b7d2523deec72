/*
 * Builds explore-page event parameters. The plain, show and click variants all return the same
 * result from buildExploreParams. That method fills fields only when the provider's event type is
 * homepage_explore, and otherwise returns a default ExploreParams.
 */
package app.ui

class ExploreEventParamsBuilder : MobParamsProvider {

    override fun buildParams(providerContext: FeedParamContext): MobEventParams {
        return buildExploreParams(providerContext)
    }

    override fun buildShowParams(providerContext: FeedParamContext): MobEventParams {
        return buildExploreParams(providerContext)
    }

    override fun buildClickParams(providerContext: FeedParamContext): MobEventParams {
        return buildExploreParams(providerContext)
    }

    companion object {
        @JvmStatic
        fun buildExploreParams(providerContext: FeedParamContext): ExploreParams {


            val pageType = providerContext.mobParamsProvider?.getParam()?.getEventType()
            val previousItemId = providerContext.mobParamsProvider?.getParam()?.getAid()

            return ExploreParams().apply {

                if (pageType == "homepage_explore") {
                    // Set to 1 only when the previous item id is valid and differs from the
                    // current item's aid. Previous A with current B gives 1, and equal ids give 0.
                    exploreInnerFeed =
                        if (StringChecks.isValid(previousItemId) && previousItemId != providerContext.aweme?.aid) 1 else 0
                    awemeId = previousItemId ?: ""
                    // Without a current item, the two photo flags fall back to 0 and the session
                    // is built from an empty request id. The tab fields stay null when no nav
                    // arguments exist.
                    photoTextAdded = providerContext.aweme?.let { PhotoModeImageUtils.getPhotoTextAddedFlag(it) } ?: 0
                    inspirationAdded = providerContext.aweme?.let { PhotoModeImageUtils.getInspirationAddedFlag(it) } ?: 0
                    exploreSession = ExploreSession.fromRequestId(providerContext.aweme?.requestId ?: "")
                    sessionId = ExploreSession.currentId()
                    exploreTabId = providerContext.mobParamsProvider?.getParam()?.navArgModel?.getExploreTabID()
                    exploreTabName = providerContext.mobParamsProvider?.getParam()?.navArgModel?.getExploreTabName()
                    fromExplorePage = providerContext.mobParamsProvider?.getParam()?.navArgModel?.getFromExplorePage()
                }

            }
        }
    }
}
