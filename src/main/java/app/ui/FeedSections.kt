package app.ui

import android.view.View
import kotlin.jvm.internal.AFwS234S0000000_11

object FeedSections {
    val feedViewInflater: FeedViewInflateFunction = FeedViewInflateFunction()
    val alwaysTrue: AlwaysTruePredicate3 = AlwaysTruePredicate3()
    val lazyDefault: Lazy<*> = lazy(ExtraSectionProvider())
    val feedCardRenderer: FeedCardRenderer = FeedCardRenderer()
    val guideUploadCardRenderer: GuideUploadCardRenderer = GuideUploadCardRenderer()
    val cardKey: AFwS234S0000000_11 = AFwS234S0000000_11.`get$arr$`(801)
    val immersiveUserFeedRenderer: ImmersiveUserFeedViewRenderer = ImmersiveUserFeedViewRenderer()
    val guideCardVideoRenderer: GuideCardVideoRenderer = GuideCardVideoRenderer()
    val guideCardPhotoRenderer: GuideCardPhotoRenderer = GuideCardPhotoRenderer()
    val guideCardThoughtRenderer: GuideCardThoughtRenderer = GuideCardThoughtRenderer()
    val awemeStateResolverA: AwemeStateResolverA = AwemeStateResolverA()
    val awemeFlagResolver: AwemeFlagResolver = AwemeFlagResolver()
    val awemeFeedRenderer: DefaultAwemeRenderer = DefaultAwemeRenderer()
    val stickerRenderer: StickerFeedRenderer = StickerFeedRenderer()
    val feedCardLookupB: FeedCardLookupB = FeedCardLookupB()
    val awemeStateResolverB: AwemeStateResolverB = AwemeStateResolverB()
    val cardKey2: AFwS234S0000000_11 = AFwS234S0000000_11.`get$arr$`(800)
    val creationEoyViewFactory: CreationEoyViewFactory = CreationEoyViewFactory()
    val amberAlertCardView: AmberAlertCardView = AmberAlertCardView()
    val splashCardViewCreator: SplashCardViewCreator = SplashCardViewCreator()
    val feedCardLookup: FeedCardLookup = FeedCardLookup()
    val vibeFeedView68Creator: VibeFeedView68Creator = VibeFeedView68Creator()
    val vibeFeedView69Creator: VibeFeedView69Creator = VibeFeedView69Creator()
    val vibeFeedView70Creator: VibeFeedView70Creator = VibeFeedView70Creator()
    val awemeIdResolverB: AwemeIdResolverB = AwemeIdResolverB()
    val awemeIdResolverA: AwemeIdResolverA = AwemeIdResolverA()

    fun bindTouchListener(
        holder: PageInfo4,
        listener: View.OnTouchListener,
        anchorListener: MoreOptionsAnchor
    ) {
        val feedCellView = holder as? FeedCellView2 ?: return
        feedCellView.setTouchListener(listener)
        feedCellView.setAnchorListener(anchorListener)
    }
}
