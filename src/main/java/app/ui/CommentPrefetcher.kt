package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.comment.experiment.PersonalizedEmojiExperiment
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS202S0000000_24

object CommentPrefetcher {
    var prefetched = false

    val firstIntList: MutableList<Int> = ArrayList()
    val secondIntList: MutableList<Int> = ArrayList()
    val thirdIntList: MutableList<Int> = ArrayList()
    val firstIntSet: MutableSet<Int> = LinkedHashSet()
    val secondIntSet: MutableSet<Int> = LinkedHashSet()
    val thirdIntSet: MutableSet<Int> = LinkedHashSet()
    val firstLayoutRes = R.layout.a04
    val secondLayoutRes = R.layout.a05
    val firstLazyValue: Lazy<Any?> = lazy(AFwS202S0000000_24.`get$arr$`(2))
    val secondLazyValue: Lazy<Any?> = lazy(AFwS202S0000000_24.`get$arr$`(4))
    val thirdLazyValue: Lazy<Any?> = lazy(AFwS202S0000000_24.`get$arr$`(3))
    val fourthLazyValue: Lazy<Any?> = lazy(AFwS202S0000000_24.`get$arr$`(1))

    // Reads comment settings and experiments ahead of use; the results are discarded.
    fun warmUpConfigs() {
        CommentInputConfig.load()
        CommentPanelConfig.load()
        CommentListConfig.load()
        CommentPublishConfig.load()
        CommentPanelConfig.load()
        CommentStyleConfig.settings.value
        ServiceManager.get().getService(CommentService::class.java).preload()
        (CommentLimitConfig.limit.value as Number).toInt()
        CommentEmojiConfig.load()
        CommentRethinkConfig.load(false)
        CommentPanelConfig.load()
        PersonalizedEmojiExperiment.emojiData.value as PersonalizedEmojiExperiment.CommentEmojiData
    }

    fun prefetch(context: Context?, aweme: Aweme?) {
        if (prefetched || context == null || aweme == null) return
        if (!BaseModeProvider.global) {
            CoroutineLauncher.launch(CommentScopes.appScope, CommentDispatchers.background, null, CommentWarmUp(aweme, context, null), 2)
        }
    }
}
