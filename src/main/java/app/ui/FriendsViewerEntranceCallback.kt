package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.friends.detail.component.FriendsDetailViewerEntranceLogicAssem
import kotlin.jvm.internal.AFwS234S0000000_11

class FriendsViewerEntranceCallback(assem: FriendsDetailViewerEntranceLogicAssem, aweme: Aweme) : CommentPageLifecycle {
  val assem: FriendsDetailViewerEntranceLogicAssem = assem
  val aweme: Aweme = aweme

  override fun onStart() {
    assem.getViewerListVM2().reportClose("close_story_views_list_panel", null, null, AFwS234S0000000_11.`get$arr$`(524))
  }

  override fun onEnter() {
    assem.getViewerEntranceVM2().recordEnter(aweme)
  }
}
