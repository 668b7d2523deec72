/*
 * Reports a homepage refresh event whenever the observed value changes. When
 * SettingsHolderAy.isPositive() holds, reporting goes to MFMobEventAssem through
 * CallbackScheduler, raced between an executor task and a 5-second scheduled fallback. Otherwise a
 * refresh_homepage event map is built here from the event and the current feed item.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.main.MainFragment
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFMobEventAssem
import java.util.HashMap
import java.util.concurrent.TimeUnit

class HomepageRefreshObserver<T>(
    val mobEventAssem: MFMobEventAssem,
) : Observer<T> {

    override fun onChanged(value: T) {
        // The cast throws ClassCastException if the observed value is not a StringPair5.
        val event = value as StringPair5
        if (SettingsHolderAy.isPositive()) {
            val callback = {
                mobEventAssem.reportHomepageMob(event)
            }

            val requestId = CallbackScheduler.requestIdCounter.getAndIncrement().toLong()
            CallbackScheduler.callbacks[requestId] = { callback() }
            val timeoutFuture = CallbackScheduler.scheduler.schedule(Runnable {
                CallbackScheduler.callbacks.remove(requestId)?.let { cb ->
                    cb.invoke()
                }
            }, 5000, TimeUnit.MILLISECONDS)
            // Both this task and the fallback remove the same id, and the concurrent map hands the
            // callback to only one of them, so the report runs at most once; the winner here also
            // cancels the timer.
            CallbackScheduler.executor.execute {
                CallbackScheduler.callbacks.remove(requestId)?.let { cb ->
                    timeoutFuture.cancel(false)
                    cb.invoke()
                }
            }
        } else {
            // This throws ClassCastException if the assem's fragment is not a MainFragment.
            val fragment = mobEventAssem.findFragment() as MainFragment
            val aweme = fragment.currentAweme()

            val jsonObject = HashMap<String, Any?>()
            jsonObject["enter_from"] = event.key
            jsonObject["refresh_method"] = event.refreshMethod
            // group_id and author_id are added only when a current feed item exists.
            aweme?.let { aweme ->
                jsonObject["group_id"] = aweme.aid
                jsonObject["author_id"] = aweme.getAuthorUid()
            }
            // has_topwindow is added only for the homepage_hot source.
            if (event.key == "homepage_hot") {
                jsonObject["has_topwindow"] = mobEventAssem.hasTopWindow(event.key).toString()
            }
            EventTracker43.trackEventAll("refresh_homepage", jsonObject)
        }
    }
}
