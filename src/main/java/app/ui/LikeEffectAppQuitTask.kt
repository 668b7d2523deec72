/*
 * Reads the lazily created quit handler on the calling thread, then runs
 * likeEffectDeleteVideosTask with it on the default dispatcher, suspending until that finishes.
 */
package app.ui

import com.ss.android.ugc.aweme.api.brand.likeeffect.LikeEffectServiceImpl
import kotlinx.coroutines.withContext

suspend fun likeEffectAppQuitTask(impl: LikeEffectServiceImpl) {
	TraceSection.begin("LikeEffectServiceImpl@2a22.initAppQuitDel\$subscribe\$1\$1")
	val value: AppQuitHandler = impl.appQuitLazy.value
	withContext(CoroutineDispatchers.defaultDispatcher) {
		likeEffectDeleteVideosTask(value)
	}
	TraceSection.end("LikeEffectServiceImpl@2a22.initAppQuitDel\$subscribe\$1\$1")
}
