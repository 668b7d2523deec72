package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.story.UserStoryResponse
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

private fun `app$ui$HighlightUserStoryContinuation$getStoryHighlightUserStory`(result: UserStoryResponse) {
			TraceLogger.begin("StoryApiHelper@d003.getStoryHighlightUserStory\$1\$1"); try {
			var index = 0
			for (aweme in result.userStory.stories) {
				ListProtector.set(
					result.userStory.stories,
					index,
					pluggableSpi(IAwemeService::class.java)?.resolveAweme(aweme) ?: aweme,
				)
				if (StoryFeatureFlags.enabled.value) {
					// 全部标记未读
					aweme.story?.setViewed(false)
				}
				index++
			}
			} finally { TraceLogger.end("StoryApiHelper@d003.getStoryHighlightUserStory\$1\$1") }
	}
