/*
 * Five-argument callback whose integer kind, fixed at construction, decides how the arguments are
 * cast and used against a target assem or widget. Kinds 0 to 2 build a task from the arguments and
 * post it to a main-looper handler, so any caller thread can invoke them. Kind 3 updates a
 * profile-guide view model, and kind 4 updates a nickname cell and logs an event, both on the
 * calling thread. Every argument is cast with as, so a null or mistyped argument throws for the
 * branch that reads it.
 */
package app.ui

import android.os.Looper
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.biz.wallet.biz.landing.base.BaseWalletLandingAssem
import com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingAssem
import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTAssem
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget
import com.ss.android.ugc.profile.business.ur.editprofileassem.EditProfileNicknameCellAssem
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.MyProfileGuideState
import kotlin.jvm.internal.AwS597S0100000_35

/**
 * Each constructor passes 5 to LambdaBase, matching invoke's five parameters, and the constructor
 * chosen should agree with kind so the later cast of target succeeds.
 */
open class LambdaInvoker : LambdaBase, FiveArgCallback {
    val kind: Int
    var target: Any
    public constructor(assem: BaseWalletLandingAssem, kind: Int) : super(5) {
        this.kind = kind
        this.target = assem
    }
    public constructor(assem: PhoneSettingAssem, kind: Int) : super(5) {
        this.kind = kind
        this.target = assem
    }
    public constructor(assem: CollectMobileFromTTAssem, kind: Int) : super(5) {
        this.kind = kind
        this.target = assem
    }
    public constructor(widget: BaseMyProfileGuideWidget, kind: Int) : super(5) {
        this.kind = kind
        this.target = widget
    }
    public constructor(assem: EditProfileNicknameCellAssem, kind: Int) : super(5) {
        this.kind = kind
        this.target = assem
    }


    /**
     * Kinds 0 to 4 return Unit, and any other kind returns null without doing anything.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        return when(this.kind) {
            0 -> {
                val assem = p1 as UIAssem
                val loadingStatus = p2 as LoadingStatus3
                val firstText = p3 as String
                val secondText = p4 as String
                val thirdText = p5 as String
                // The posted task gets the arguments in a new order: the third text first and the
                // target after the first text.
                ViewUtils5.postRunnable(
                    BPEAHandler(
                        Looper.getMainLooper()
                    ), LandingStateRunnable(loadingStatus, assem, thirdText, firstText, this.target as BaseWalletLandingAssem, secondText)
                )
                Unit
            }
            1 -> {
                val assem = p1 as UIAssem
                val loadingStatus = p2 as LoadingStatus3
                val enableMethod = p3 as String
                val buttonLabel = p4 as String
                // p5 selects the task. The true branch passes the button label, and the false
                // branch posts a task that gets no label at all.
                if (p5 as Boolean) {
                    ViewUtils5.postRunnable(
                        BPEAHandler(
                            Looper.getMainLooper()
                        ), PhoneSettingStatusTask(loadingStatus, assem, buttonLabel, enableMethod, this.target as PhoneSettingAssem)
                    )
                } else {
                    ViewUtils5.postRunnable(
                        BPEAHandler(
                            Looper.getMainLooper()
                        ), PhoneSettingStateTask(loadingStatus, assem, this.target as PhoneSettingAssem, enableMethod)
                    )
                }
                Unit
            }
            2 -> {
                val uiAssem = p1 as UIAssem
                val loadingStatus = p2 as LoadingStatus3
                val flag = p3 as Boolean
                val firstText = p4 as String
                val secondText = p5 as String
                val assem = this.target as CollectMobileFromTTAssem
                // enabled is read on the calling thread when invoke runs, not when the task runs;
                // when it is false nothing is posted.
                if (assem.enabled) {
                    ViewUtils5.postRunnable(
                        BPEAHandler(
                            Looper.getMainLooper()
                        ), CollectReportRunnable(loadingStatus, uiAssem, assem, firstText, secondText, flag)
                    )
                }
                Unit
            }
            3 -> {
                val container = p1 as StateContainer
                val booleanValue = p2 as Boolean
                val valueHolder = p3 as LazyValueHolder4
                val number = p5 as Int
                val widget = this.target as BaseMyProfileGuideWidget
                // Writes happen only when the selected state says the guide has not been shown and
                // p4 == true; a null or non-Boolean p4 counts as false.
                if (! (container.withState(
                        widget.myProfileGuideViewModel,
                        GuideStateSelector.selector
                    ) as MyProfileGuideState).hasGuideShowed && p4 == true
                ) {
                    // Three separate setState calls, one each for the boolean, the lazy holder and
                    // the number.
                    widget.myProfileGuideViewModel.setState(AwS597S0100000_35(booleanValue, 44))
                    widget.myProfileGuideViewModel.setState(AwS597S0100000_35(valueHolder, 45))
                    widget.myProfileGuideViewModel.setState(AwS597S0100000_35(number, 46))
                }
                Unit
            }
            4 -> {
                val nickname = p2 as String
                // Going through Number accepts any numeric argument. p1 is never read, and p4 is
                // cast only so that a null or non-Boolean value fails.
                val status = (p3 as Number).toInt()
                p4 as Boolean
                val highlight = p5 as Boolean
                val assem = this.target as EditProfileNicknameCellAssem
                val statusIsZero = status == 0
                // With the flag on, an empty nickname shows a resource message in the cell and a
                // non-empty one shows the nickname itself. With the flag off, the highlight
                // variant is used, even for an empty name.
                if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
                    if (nickname.isEmpty()) {
                        val cell = assem.nameCell
                        if (cell != null) {
                            CellAccessoryHelper.setAccessoryMessage(
                                cell,
                                ResourceUtils.getString(com.ss.android.ugc.tiktok.lite.R.string.hz5),
                                false
                            )
                        }
                    } else {
                        val cell2 = assem.nameCell
                        if (cell2 != null) {
                            CellAccessoryHelper.setAccessoryValue(cell2, nickname)
                        }
                    }
                } else {
                    val cell3 = assem.nameCell
                    if (cell3 != null) {
                        CellAccessoryHelper.setAccessoryHighlight(cell3, nickname, highlight)
                    }
                }
                val f = ParamsBuilder()
                // complete_status is 0 only for status 0, so status 2 or -1 both log 1. The event
                // is logged even when nameCell is null.
                f.putInt(if (statusIsZero) 0 else 1, "complete_status")
                EventTracker43.trackEventAll("show_profile_name", f.params)
                Unit
            }
            else -> null
        }
    }
}
