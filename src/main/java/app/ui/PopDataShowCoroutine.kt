/*
 * Decides, at most once per protocol, whether to show the navbar bubble, and records the show. Two
 * frequency rules come from shared preferences and FrequencyDataHolder's config: a cool-down after
 * the last click, and a cap on shows within a window after the last show. If both rules pass and
 * the view model's resultHolder is not true, the bubble is chosen from the names in
 * bubbleUeditUserListCallback. The first name with a same-named PopData in navBarReportGson wins.
 * Its data is posted to the navbar icon and a red-dot show is reported. The coroutine never
 * suspends, so every path returns Unit.
 */
package app.ui

import app.runnables.IndexedRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol
import com.ss.android.ugc.profile.business.profile.PopData

@CoroutineDebugMetadata(
    c = "com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol\$checkPopData\$1\$1",
    f = "ProfileNavbarSettingProtocol.kt",
    l = [],
    m = "invokeSuspend"
)
class PopDataShowCoroutine(
    @JvmField val protocol: ProfileNavbarSettingProtocol,
    completion: CoroutineContinuation<in PopDataShowCoroutine>?
) : CoroutineLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    override operator fun invoke(
        value: Any?,
        completion: Any?
    ): Any? = (create(value, completion as CoroutineContinuation<*>?) as PopDataShowCoroutine).invokeSuspend(Unit)


    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<Unit> =
        PopDataShowCoroutine(
            protocol,
            completion as CoroutineContinuation<in PopDataShowCoroutine>?
        ) as CoroutineContinuation<Unit>


    override fun invokeSuspend(result: Any?): Any? {
        TraceSection.begin("ProfileNavbarSettingProtocol@e8db.checkPopData\$1\$1")
        CoroutineMarkers.getCoroutineSuspended()
        ResultUtils.throwOnFailure(result)
        // oldPopShown is set on a show below, so later runs on the same protocol skip every check.
        if (!protocol.oldPopShown) {
            // after a click on the bubble it stays hidden for bubbleExitDay days
            val lastClickedTime: Long = PopPrefsHolder.getPrefs().getLong(
                "pop_last_clicked_time",
                0L
            )
            // A stored time of 0 means no click was recorded, so the cool-down does not apply.
            // Example: with the default bubbleExitDay of 3, the bubble stays blocked until more
            // than 259200000 ms have passed since the click.
            val clickAllowed: Boolean = if (lastClickedTime != 0L) {
                val sinceClicked: Long = System.currentTimeMillis() - lastClickedTime
                val bubbleExitDay: Int =
                    (FrequencyDataHolder.getFrequencyData()
                        ?.bubbleExitDay ?: 3)
                sinceClicked > bubbleExitDay * 86400000L
            } else {
                true
            }
            // pop_last_show_time取值
            val lastShowTime: Long = PopPrefsHolder.getPrefs().getLong(
                "pop_last_show_time",
                0L
            )
            //2 如果lastShowTime为0，说明从未弹出过气泡 true
            val showAllowed: Boolean = if (lastShowTime != 0L) {
                //3 判断是否处于超出最大展示天数
                val sinceShown: Long = System.currentTimeMillis() - lastShowTime
                val bubbleMaxDay: Int =
                    (FrequencyDataHolder.getFrequencyData()
                        ?.bubbleMaxDay ?: 1)
                // Inside the window measured from the last show, the count must stay below
                // bubbleMaxShowCount. Once the window passes, the count is ignored here, though
                // this code never resets it. Example with the defaults 1 and 1: one show blocks
                // further shows for a day, and then they are allowed again.
                if (sinceShown <= 86400000L * bubbleMaxDay) {
                    //4 判断 气泡累计展示次数是否达到最大次数
                    val popShowTimes: Int = PopPrefsHolder.getPrefs().getInt(
                        "pop_show_times",
                        0
                    )
                    val bubbleMaxShowCount: Int =
                        (FrequencyDataHolder.getFrequencyData()
                            ?.bubbleMaxShowCount ?: 1)
                    popShowTimes < bubbleMaxShowCount
                } else {
                    true
                }
            } else {
                true
            }
            if (clickAllowed && showAllowed) {
                // A null viewModel, state or resultHolder also counts as not true, so the bubble
                // can still show.
                if (protocol.viewModel?.state?.resultHolder?.value != true) {
                    for (name in protocol.bubbleUeditUserListCallback) {
                        // When popDataList is null, every name is skipped and nothing is shown.
                        val popDataList = protocol.navBarReportGson?.popDataList ?: continue
                        var matched: PopData? = null
                        for (candidate in popDataList) {
                            if (candidate.name == name) {
                                matched = candidate
                                break
                            }
                        }
                        if (matched == null) {
                            continue
                        }
                        // The show is marked and recorded before posting. So the counters, the
                        // last-show time and banner_show_cnt are written even when navbarIcon is
                        // null and the runnable is not posted.
                        protocol.oldPopShown = true
                        val popShowTimes: Int = PopPrefsHolder.getPrefs().getInt("pop_show_times", 0)
                        PopPrefsHolder.getPrefs().storeInt("pop_show_times", popShowTimes + 1)
                        PopPrefsHolder.getPrefs().storeLong("pop_last_show_time", System.currentTimeMillis())
                        PopPrefsHolder.getPrefs().storeInt("banner_show_cnt", 1)
                        val navbarIcon: TuxIconView? = protocol.navbarIcon
                        if (navbarIcon != null) {
                            HandlerHook.viewPost(navbarIcon, IndexedRunnable(protocol, matched, 81))
                        }
                        protocol.reportRedDotShow()
                        TraceSection.end("ProfileNavbarSettingProtocol@e8db.checkPopData\$1\$1")
                        return Unit
                    }
                }
            }
        }
        TraceSection.end("ProfileNavbarSettingProtocol@e8db.checkPopData\$1\$1")
        return Unit
    }
}
