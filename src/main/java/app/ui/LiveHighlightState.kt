package app.ui

import com.bytedance.android.livesdk.chatroom.model.RoomReplay
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PostConfigModel

/**
 * 视频片段和生成文案
 */
data class LiveHighlightState(
  val dataRequestStatus: Async<Int> = Uninitialized,
  val anchorReplayInfoData: Async<RoomReplay> = Uninitialized,
  val liveHighlightPagerList: OneShot<List<LiveHighlightPagerItem>> = OneShot(
    emptyList()
  ),
  val targetVideoItem: Async<HighlightVideoItem> = Uninitialized,
  val clickCoverEvent: Async<HighlightVideoItem> = Uninitialized,
  val postConfigModel: Async<PostConfigModel> = Uninitialized,
  val reportPlayDurationEvent: OneShot<HighlightVideoItem?> = OneShot(null),
  val isPublishButtonEnable: OneShot<Boolean?> = OneShot(null),
  val removePublishProgress: OneShot<Boolean?> = OneShot(null),
  val userRevertSwitch: Async<Int> = Uninitialized,
  val captionSwitchStatus: OneShot<Pair<Long, HighlightLoadState>?> = OneShot(
    null
  ),
  val loadHighlightInfo: OneShot<List<Long>> = OneShot(emptyList()),
  val liveHighlightTargetMusicStatus: Async<Pair<Long, Long>> = Uninitialized,
  //运营bgm
  val liveHighlightMusicItemStatus: OneShot<MusicDownloadStatus?> = OneShot(null),
  //运营贴纸
  val liveHighlightTextStickerItemStatus: OneShot<TextStickerStatus?> = OneShot(null),
  //原视频 声音开关
  val liveHighlightOriginalSoundEnable: OneShot<Boolean?> = OneShot(true),
  //原视频 音量
  val liveHighlightOriginalSoundVolume: OneShot<Int?> = OneShot(50),
  //运营bgm 音量
  val liveHighlightMusicSoundVolume: OneShot<Int?> = OneShot(50),
  //标题
  val captionsStatus: OneShot<CaptionsStatus?> = OneShot(null),
) : ViewState
