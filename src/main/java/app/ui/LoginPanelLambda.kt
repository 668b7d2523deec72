/*
 * Renders one of three list-item bodies (a user row, a login tab page or a music review row)
 * behind a single four-argument function object, picked by the kind chosen at construction. The
 * constructor stores four captured objects in untyped fields, and each render method casts them
 * back to the types it needs. invoke passes its four arguments to the matching companion method
 * along with this instance. Each method builds a change bitmask from the composer, then either
 * skips the group or reads the captured state and draws its content.
 */
package app.ui

import android.os.Bundle
import androidx.compose.foundation.layout.SizeKt
import androidx.fragment.app.Fragment
import androidx.fragment.compose.AndroidFragmentKt
import com.bytedance.android.live.base.model.user.User
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment

open class LoginPanelLambda : LambdaBase, QuadFunction {
    /**
     * Picks the renderer in invoke: 0 for renderUser, 1 for renderPanel, 2 for renderReview.
     */
    @JvmField
    val kind: Int

    /**
     * The four fields are untyped because their contents differ by constructor; a render method
     * that casts a field to a type the constructor did not store will throw ClassCastException.
     */
    @JvmField
    var items: Any?

    @JvmField
    var holder: Any?

    @JvmField
    var handler: Any?

    @JvmField
    var source: Any?

    constructor(list: GiftList, loginHost: LoginHost, onClickAction: Function0<*>, feedConfig: FeedConfig3, kind: Int) : super(4) {
        this.kind = kind
        this.items = list
        this.holder = loginHost
        this.handler = onClickAction
        this.source = feedConfig
    }

    /**
     * The argument types here match the casts in renderUser: list, animation state, then
     * observable follow list and observable selected id.
     */
    constructor(list: List<*>, animation: AnimatedFloatState, followStates: ObservableValue, currentUserId: ObservableValue, kind: Int) : super(4) {
        this.kind = kind
        this.items = list
        this.holder = animation
        this.handler = followStates
        this.source = currentUserId
    }

    /**
     * The argument types here match the casts in renderReview: list, animation state, click
     * callback and the host Fragment.
     */
    constructor(list: List<*>, animation: AnimatedFloatState, onCommentClick: Function1<*, *>, fragment2: Fragment, kind: Int) : super(4) {
        this.kind = kind
        this.items = list
        this.holder = animation
        this.handler = onCommentClick
        this.source = fragment2
    }

    companion object {
        @JvmStatic
        fun renderUser(f: LoginPanelLambda, scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
            val index = (indexArg as Number).toInt()
            val composer = composerArg as UiComposer
            val changed = (changedArg as Number).toInt()
            // Change flags: bits 1-3 describe the scope, bits 4-6 the index
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(index)) 32 else 16
            }
            // With no outside flags, changed = 0 and both inputs unchanged give dirty = 2 | 16 =
            // 18, so the masked value is 18, not 146, and the second argument is true.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val user = ListProtector.get(f.items as List<*>, index) as User
                // Keeps only bits 1 to 6 of dirty, the scope and index flags.
                val groupFlags = (dirty and 0x70) or (dirty and 0xe)
                composer.startReplaceGroup(1587321767)
                val actions = (f.handler as ObservableValue).getValue() as List<*>
                var following = false

                // Linear scan by id that stops at the first match; an empty list leaves following
                // false.
                for (element in actions) {
                    if ((element as User).id == user.id) {
                        following = true
                        break
                    }
                }

                // A null selected id never matches, so no row is selected.
                val selectedId = (f.source as ObservableValue).getValue() as Long?
                val selected = selectedId != null && user.id == selectedId
                composer.startReplaceGroup(-1746271574)
                // The remembered click action is rebuilt only when the animation state or this
                // user changes, so recomposition otherwise reuses the same lambda instance.
                val invalid = composer.changed(f.holder as AnimatedFloatState) or composer.changedInstance(user)
                var action = composer.rememberedValue()
                if (invalid || action === ComposerDefaults.EMPTY) {
                    val animation = f.holder as AnimatedFloatState
                    val followStates = f.handler as ObservableValue
                    val newAction: () -> Unit = { createUserAction(animation, followStates, user) }
                    action = newAction
                    composer.updateRememberedValue(action)
                }
                @Suppress("UNCHECKED_CAST")
                val userAction = action as () -> Unit
                composer.endReplaceGroup()

                LoginUserItem.render(user, following, selected, userAction, composer, (groupFlags shr 6) and 0xe)
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }

        @JvmStatic
        fun renderPanel(f: LoginPanelLambda, indexArg: Any?, isFullScreenArg: Any?, composerArg: Any?, changedArg: Any?): Any {
            val index = (indexArg as Number).toInt()
            val isFullScreen = isFullScreenArg as Boolean
            val composer = composerArg as UiComposer
            val changed = (changedArg as Number).toInt()
            // Bits 1 to 3 track the index and bits 4 to 6 track isFullScreen, matching the layout
            // used in renderUser.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(index)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(isFullScreen)) 32 else 16
            }
            // For example, changed = 128 with both inputs unchanged gives 128 | 2 | 16 = 146, so
            // the page is skipped when the composer allows skipping.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val tab = (f.items as GiftList).get(index) as String
                when (tab) {
                    "login" -> {
                        composer.startReplaceGroup(1577320710)
                        val onFollowClickWrapper = f.handler as Function0<*>
                        val items = (f.source as DerivedStateRecord).getItems()
                        val currentPage = index
                        // With dirty = 146: shifting left by 12 and masking keeps 0x2000, and
                        // shifting left by 3 and masking keeps 0x80, so the flags are 0x2000 |
                        // 0x80 | 0x36 = 8374.
                        LoginPanelContent.render(items, currentPage, ((dirty shl 12) and 0xe000) or (((dirty shl 3) and 0x380) or 0x36),
                                composer, onFollowClickWrapper, false, isFullScreen)
                        composer.endReplaceGroup()
                    }
                    "signup" -> {
                        composer.startReplaceGroup(1577480391)
                        val onFollowClickWrapper1 = f.handler as Function0<*>
                        val items1 = (f.source as DerivedStateRecord).getItems()
                        val currentPage1 = index
                        LoginPanelContent.render(items1, currentPage1, ((dirty shl 12) and 0xe000) or (((dirty shl 3) and 0x380) or 0x36),
                                composer, onFollowClickWrapper1, true, isFullScreen)
                        composer.endReplaceGroup()
                    }
                    "the_one" -> {
                        composer.startReplaceGroup(1576805459)
                        var modifier = SizeKt.LJ(UiModifier.EMPTY, 1.0f)
                        // Full-screen mode adds SizeKt.LIZIZ to the base modifier; otherwise
                        // SizeKt.LJIJ is applied instead.
                        if (isFullScreen) {
                            modifier = SizeKt.LIZIZ(modifier, 1.0f)
                        } else {
                            modifier = SizeKt.LJIJ(modifier, null, 3)
                        }

                        val loginHost: LoginHostBase = f.holder as LoginHost
                        // Writes into the owner's arguments bundle itself, so these keys remain on
                        // that bundle after this call.
                        val bundle = loginHost.getOwner().getArgumentsBundle()
                        loginHost.saveState(bundle)
                        ViewUtils2.putString("login_panel_type", "the_one", bundle)
                        ViewUtils2.putString("enter_type", "oneclick_login", bundle)
                        ViewUtils2.putString("view_type_string", "the_one", bundle)
                        // The copy is taken after the three strings are written, so it includes
                        // them but not the mob params map added below.
                        ViewUtils2.putBundle(bundle, Bundle(bundle), "origin_bundle")
                        val mobParams = HashMap<Any?, Any?>()
                        val params = LoginParamsBuilder.buildMobParams(bundle)
                        // A null result still stores an empty map under the key, so the fragment
                        // always receives one.
                        if (params != null) {
                            mobParams.putAll(params)
                        }

                        ViewUtils2.putMap(bundle, "ONE_KEY_LOGIN_MOB_PARAMS", mobParams)
                        composer.startReplaceGroup(1849434622)
                        var updateBlock = composer.rememberedValue()
                        // No keys are checked, so the no-op update block is created once and
                        // reused on every recomposition.
                        if (updateBlock === ComposerDefaults.EMPTY) {
                            val newUpdateBlock: (LoginMethodListFragment) -> Unit = { }
                            updateBlock = newUpdateBlock
                            composer.updateRememberedValue(updateBlock)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onUpdate = updateBlock as (LoginMethodListFragment) -> Unit
                        composer.endReplaceGroup()
                        AndroidFragmentKt.AndroidFragment(LoginMethodListFragment::class.java, modifier, null, bundle, onUpdate, composer, 24576, 4)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // An unknown tab still opens and closes a group, but it draws nothing.
                        composer.startReplaceGroup(1577611645)
                        composer.endReplaceGroup()
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun renderReview(f: LoginPanelLambda, scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
            val index = (indexArg as Number).toInt()
            val composer = composerArg as UiComposer
            val changed = (changedArg as Number).toInt()
            // Only the index is tracked, in bits 4 to 6; scope is neither compared nor used.
            val dirty = if ((changed and 0x30) == 0) {
                changed or if (composer.changed(index)) 32 else 16
            } else {
                changed
            }
            // For example, changed = 128 with an unchanged index gives 128 | 16 = 144, which
            // matches, so the row is skipped while the composer is skipping.
            if ((dirty and 0x91) == 144 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Looks up the same list element twice, once for the music item and once for its
                // review status.
                MusicItemReview.render(
                    (ListProtector.get(f.items as List<*>, index) as ReviewableItem).getMusicItem(),
                    (ListProtector.get(f.items as List<*>, index) as ReviewableItem).getReportReviewStatus(),
                    f.holder as AnimatedFloatState,
                    f.handler as Function1<*, *>,
                    f.source as Fragment,
                    composer,
                    0
                )
            }
            return Unit
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p1 is the scope for kinds 0 and 2 and the index for kind 1; any other kind returns null
        // without rendering.
        return when (this.kind) {
            0 -> renderUser(this, p1, p2, p3, p4)
            1 -> renderPanel(this, p1, p2, p3, p4)
            2 -> renderReview(this, p1, p2, p3, p4)
            else -> null
        }
    }
}
