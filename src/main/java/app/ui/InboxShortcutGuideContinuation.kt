package app.ui

import X.DelayHelper2
import X.PopupHost5
import X.TraceLogger
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AFwS267S0000000_30

suspend fun showShortcutGuide(fragment: Fragment) {
  TraceLogger.begin("InboxShortcutGuideTrigger@cc51.showShortcutGuide\$1\$1")
  DelayHelper2.delay(100L)
  if (fragment is PopupHost5) {
    ServiceManager.get().getService(FeedCommonService::class.java).showShortcutGuide(
        fragment, "inbox",
        AFwS211S0000000_30.`get$arr$`(680), AFwS267S0000000_30.`get$arr$`(410), null, null)
  }
  TraceLogger.end("InboxShortcutGuideTrigger@cc51.showShortcutGuide\$1\$1")
}
