/*
 * Routes a back press to one of several screens from a single callback class. The `type` fixed at
 * construction picks the branch in `onBackPressed`, and `target` holds the screen object that
 * branch casts and acts on. The enabled flag is passed to `BackPressCallbackBase`, and the
 * two-argument constructor always starts enabled. Some branches finish the host activity directly.
 * Others call `setEnabled(false)` before forwarding the press to the activity's
 * `onBackPressedDispatcher`, so the forwarded press is not handled by this callback again. Unknown
 * types fall back to the base handling.
 */
package app.ui

import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyCreateFragment
import com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationFragment
import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftFragment
import com.ss.android.ugc.profile.business.ur.following.ui.FollowRelationTabActivity
import com.ss.android.ugc.profile.business.ur.following.ui.assem.RelationSearchAssem
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment
import com.ss.android.ugc.profile.platform.framework.aweme.profile.ui.I18nAbsProfileFragmentV2
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS539S0100000_12
import kotlin.jvm.internal.AwS574S0100000_12

/**
 * Back-press callback whose handling is picked by [type] and applied to [target].
 */
class BackPressHandler7 : BackPressCallbackBase {

    /**
     * Each branch casts this field to the class its type expects, so a mismatched `target` throws
     * `ClassCastException` on the first back press. Type 8 expects a `WeakReference` here rather
     * than the fragment itself.
     */
    @JvmField
    var target: Any?

    @JvmField
    val type: Int

    /**
     * Lets the caller choose the starting enabled state; the `target` is a `RelationSearchAssem`,
     * which only branch 6 casts to.
     */
    constructor(assem: RelationSearchAssem, enabled: Boolean, type: Int) : super(enabled) {
        this.target = assem;
        this.type = type
    }


    /**
     * Always starts enabled.
     */
    constructor(target: Any?, type: Int) : super(true) {
        this.target = target;
        this.type = type
    }



    override fun onBackPressed() {
        when (type) {
  // If the fragment has no activity, nothing happens and the press is still taken by this
  // callback.
  0 -> { fun t(e: BackPressHandler7) { (e.target as PasskeyCreateFragment).activity?.finish(); }; t(this) }
  // Runs `withState` on the lazily held tab view model, then finishes the activity whatever that
  // call does.
  1 -> { fun t(e: BackPressHandler7) { val activity = e.target as FindFriendsTabActivity; activity.withState(((activity.tabViewModel as LazyValue).value as JediViewModel), AwS574S0100000_12(e.target as FindFriendsTabActivity, 171)); (e.target as FindFriendsTabActivity).finish() }; t(this) }
  2 -> { fun t(e: BackPressHandler7) { (e.target as StoryThoughtAvatarCreationFragment).exitCreation("system_back_button") }; t(this) }
  3 -> { fun t(e: BackPressHandler7) { (e.target as StoryThoughtCreationFragment).reportExit("system_back_button");  (e.target as StoryThoughtCreationFragment).activity?.finish() }; t(this) }
  // `loading` equal to null or false takes the else path. While loading is true, the press only
  // clears the items and stops loading. Otherwise this callback is disabled first so the forwarded
  // press goes to the next handler.
  4 -> { fun t(e: BackPressHandler7) { if ((e.target as StoryThoughtDraftFragment).viewModel.loading.getValue() == true) { val viewModel = (e.target as StoryThoughtDraftFragment).viewModel; viewModel.items.value = EmptyList; viewModel.loading.value = false } else { e.setEnabled(false);  (e.target as StoryThoughtDraftFragment).requireActivity().onBackPressedDispatcher.onBackPressed() } }; t(this) }
  // Both paths wrap the same `backAction`; `Lv2.level()` only decides whether it runs through
  // `SubscribeHelper.readState` or `withState`. The activity is finished afterwards in either
  // case.
  5 -> { fun t(e: BackPressHandler7) { val activity = e.target as FollowRelationTabActivity; val backAction = AwS574S0100000_12(activity, 302); if (Lv2.level()) { SubscribeHelper.readState(activity.assemViewModel.value, AwS574S0100000_12(backAction, 593)) }  else { activity.withState(((activity.jediViewModel as LazyValue).value as JediViewModel), AwS574S0100000_12(backAction, 594)) } ; findActivity(e.target as FollowRelationTabActivity)?.finish() }; t(this) }
  // `searchVisible` of true or null hides the search. When it is false, the press is consumed with
  // no effect.
  6 -> { fun t(e: BackPressHandler7) { if ((e.target as RelationSearchAssem).searchVisible != false) { (e.target as RelationSearchAssem).setSearchVisible(false) } }; t(this) }
  // In edit mode before `hasRun` is set, the press sends "close" and checks the new look, and the
  // activity is not finished. In every other case it sends "back_press" and finishes the activity.
  7 -> {fun t(e: BackPressHandler7) { if ((e.target as SocialAvatarReviewFragment).isEditMode() && !((e.target as SocialAvatarReviewFragment).hasRun.get())) { (e.target as SocialAvatarReviewFragment).apply().onAction("close", AwS574S0100000_12(e.target as SocialAvatarReviewFragment, 351)); val fragment = e.target as SocialAvatarReviewFragment; fragment.checkTryNewLook("swipe_back", AwS539S0100000_12(fragment, 1102)) } else { (e.target as SocialAvatarReviewFragment).apply().onAction("back_press", null) ; (e.target as SocialAvatarReviewFragment).activity?.finish() } }; t(this)}
  // If the fragment has been collected or has no activity, nothing happens and the callback stays
  // enabled. Otherwise the callback is disabled and removed before forwarding the press, and
  // `onBackHandled` runs only after that dispatch.
  8 -> { fun t(e: BackPressHandler7) { val v = (e.target as WeakReference<I18nAbsProfileFragmentV2>).get(); if (v != null && v.activity != null) { e.setEnabled(false);  e.remove(); v.activity!!.onBackPressedDispatcher.onBackPressed();  v.onBackHandled() } }; t(this) }
  // Same steps as type 8, but with a direct reference to the fragment.
  9 -> { fun t(e: BackPressHandler7) { if ((e.target as I18nAbsProfileFragmentV2).activity != null) { e.setEnabled(false);  e.remove(); (e.target as I18nAbsProfileFragmentV2).activity!!.onBackPressedDispatcher.onBackPressed();  (e.target as I18nAbsProfileFragmentV2).onBackHandled() } }; t(this) }
  // Identical to type 9.
  10 -> { fun t(e: BackPressHandler7) { if ((e.target as I18nAbsProfileFragmentV2).activity != null) { e.setEnabled(false);  e.remove(); (e.target as I18nAbsProfileFragmentV2).activity!!.onBackPressedDispatcher.onBackPressed();  (e.target as I18nAbsProfileFragmentV2).onBackHandled() } }; t(this) }
            else -> super.onBackPressed()
        }
    }



}
