/*
 * Packs seven actions into one callback: kind picks the branch execute runs, and target and
 * argument are cast to the types that branch needs. Kind 0 applies a like to a video after guard
 * checks, then updates view-model state, posts a sync event and reports it. The other kinds hand
 * the argument to a setter or delegate on the target. reset does nothing.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.avatar.LandscapeAvatarAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.viewmodel.PostDiggViewModel
import kotlin.jvm.internal.AwS31S0200100_11

/**
 * kind is fixed at construction, and only 0 to 6 are handled. A target or argument of the wrong
 * type throws ClassCastException when execute runs.
 */
open class ActionDispatcher3(
    var target: Any?,
    var argument: Any?, val kind: Int
) : ActionCallback44 {
    final override fun execute() {
        when (kind) {
            0 -> {
                with(target as VideoDiggVM) {
                    // Returns early, leaving the count unchanged, when a like is pending, the
                    // Aweme's userDigg is nonzero, or the account service reports no login.
                    if (this.isDiggPending || (argument as Aweme).userDigg != 0 ||
                        !(ServiceLocator14.getAccountService() as AccountService).isLogin()
                    ) return@with
                    this.diggCount++
                    val diggStatus = this.applyDigg(argument as Aweme, true)
                    (target as VideoDiggVM).withState(AwS31S0200100_11(target as VideoDiggVM, diggStatus, argument as Aweme, 0))
                    // Posted after withState, so other listeners receive the same diggStatus keyed
                    // by the item's aid.
                    EventBus3.post(
                        SyncDiggStateEvent(
                            (argument as Aweme).aid, diggStatus,
                            1, ListKind.ICON
                        )
                    )
                    val aid = (argument as Aweme).aid
                    ErrorReporter9.report(1, 1, aid)
                    (target as VideoDiggVM).logDiggEvent("click_double_like")

                }
            }

            1 -> {
                (target as VideoDiggVM).setDiggCallback(argument as Function2<Any?, Any?, Unit>)
            }

            2 -> {
                with(target as LandscapeAvatarAssem) {
                    // The lazily created click state gates the callback; if clicks are disabled,
                    // the action is dropped.
                    if ((this.clickStateLazy.value as AvatarClickState).isClickEnabled()) {
                        (argument as Function0<Unit>).invoke()
                    }
                }
            }

            3 -> {
                (target as PostDiggViewModel).setDiggListener(argument as Function2<Aweme?, Boolean, Unit>)
            }

            4 -> {
                (target as DiggDelegate).performDigg(argument as Aweme)
            }

            5 -> {
                (target as ShareDelegate).performShare(argument as Aweme, null)
            }

            6 -> {
                (target as ClickListenerWrapper).handleClick(argument as Context)
            }
        }
    }

    /**
     * Every branch is empty, so this does nothing for any kind.
     */
    final override fun reset() {
        when (kind) {
            0 -> {

            }

            1 -> {

            }

            2 -> {

            }

            3 -> {

            }

            4 -> {

            }

            5 -> {

            }

            6 -> {

            }
        }
    }
}
