package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullWidthHorizontalHelperTest {
    @Test
    fun theFetchOfTheFirstEffectsEndsTheWaitForThePrefetch() = runBlocking {
        val helper = FullWidthHorizontalHelper()
        helper.collectHorizontalEffectFetchData(FetchResult7.success(listOf(Effect())))
        withTimeout(1000) { helper.prefetchState.collectEvents() }
    }
}
