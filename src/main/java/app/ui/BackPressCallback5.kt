package app.ui

import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailFragmentV2
import com.ss.android.ugc.aweme.poi.quiz.fragment.PoiQuizFragment
import com.ss.android.ugc.profile.business.profile.search.result.ability.ProfileSearchResultAbility
import com.ss.android.ugc.profile.business.profile.search.root.ProfileSearchRootAssem
import com.ss.android.ugc.profile.business.ur.longpress.LongPressAwemeFragment
import kotlin.jvm.internal.AFwS254S0000000_22

class BackPressCallback5(var target: Any, val type:Int) : BackPressCallbackBase(true) {

    override fun handleOnBackPressed() {
        when(type){
            0->{(target as LongPressAwemeFragment).processIntent(null)}
            1->{ (target as PhotoDetailFragmentV2).activity?.finishAfterTransition()}
            2->{
                LoggerHolder2.instance.logEvent("poi_quiz_retain_dialog", AFwS254S0000000_22.`get$arr$`(758))
                val activity = (target as PoiQuizFragment).activity
                PopupManager.showPopup(PoiQuizRetainPopup(PoiQuizFragmentSceneHost((target as PoiQuizFragment)), activity, (target as PoiQuizFragment).state.config?.retainButtonInfo), TriggerIdentity("ls_poi_quiz_retain_dialog"))
            }
            3->{
                val scope = AbilityRegistry.getScope(target as ProfileSearchRootAssem)
                AbilityRegistry.getAbility(scope, ProfileSearchResultAbility::class.java,null)?.handleBack("click_back_button")
                (target as ProfileSearchRootAssem).closeSearch("click_back_button")
            }
            else->{super.handleOnBackPressed()}
        }
    }
}
