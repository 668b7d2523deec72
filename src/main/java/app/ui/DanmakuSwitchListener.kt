/*
 * Handles the danmaku switch in a long-press menu. It copies the new checked state to the host
 * cell and, when an aweme is present, reports the toggle to the entrance launcher and as an
 * analytics event.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.service.DanmakuServiceImpl

/** 弹幕开关监听器，处理长按菜单中弹幕开关的切换逻辑 */
class DanmakuSwitchListener(
    private val host: SwitchCell,
    private val danmakuService: DanmakuServiceImpl,
    private val aweme: Aweme?,
    private val enterFrom: String
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        host.isChecked = isChecked
        aweme?.run {
            DanmakuEntranceLauncher.sendEntranceClick(
                isChecked,
                this,
                enterFrom,
                enterMethod = DanmakuEntrance.LONG_PRESS,
                isLandscapeScreen = LandscapeState.IS_NOT_LANDSCAPE,
            )
            // isAuthor compares the author uid with the current user id; the event's enter method
            // is the danmaku list value, not the long-press one.
            EventTracker.track(
                DanmakuSwitchClickEvent(
                    enterFrom, aid.orEmpty(),
                    getAuthorUid(), AccountServices.getAccountService().userService.getCurUserId(),
                    getAuthorUid() == AccountServices.getAccountService().userService.getCurUserId(),
                    isChecked,
                    DanmakuEntrance.DANMAKU_LIST.value,
                )
            )
        }
    }
}
