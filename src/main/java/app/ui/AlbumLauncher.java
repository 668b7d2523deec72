/*
 * Opens the local media picker scene on the current navigation stack with a LocalMediaArgument
 * built from the short video context. openAlbum first swaps optional arguments for defaults chosen
 * by a bitmask, then reports an error and stops if the scene lacks an activity or a navigation
 * scene. One of two paths builds the argument: the first is driven by an upload config from an
 * external record page, the second by shoot way, feature switches and DM camera settings. The
 * argument and the caller's flags go into a bundle, optionally merged with an extra bundle, which
 * is pushed with reuseExisting set.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.creative.model.AutoSelectedAnchorInfos;
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData;
import com.ss.android.ugc.aweme.creative.model.DMCameraModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig;
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.TabType;
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.UploadConfig;
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentRepository;
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService;
import com.ss.android.ugc.gamora.recorder.localmedia.LocalMediaArgument;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import org.json.JSONObject;

public final class AlbumLauncher {
  public static final AlbumLauncher INSTANCE = new AlbumLauncher();

  /**
   * Shoot ways for which the live photo bit is not added.
   */
  public static final String[] LIVE_PHOTO_SHOOT_WAYS = new String[] {"story", "chat_shoot"};

  /**
   * Shoot ways that get neither the AI content bit nor the AI content prefetch.
   */
  public static final String[] AI_CONTENT_SHOOT_WAYS = new String[] {"story", "chat_shoot"};

  /**
   * Shoot ways that get bit 32 while the lazy flag is positive.
   */
  public static final String[] PROP_SHOOT_WAYS =
      new String[] {"direct_shoot", "single_song", "prop_page"};

  public static void openAlbum(
      AlbumLauncher albumLauncher,
      Scene scene,
      ShortVideoContext shortVideoContext,
      boolean fromUploadBtn,
      long clickAlbumIconTimeStamp,
      Bundle extra,
      Bundle localMediaBundle,
      boolean isOpen,
      Boolean isPhone9To16,
      boolean fromPrivacySetting,
      boolean showPrivateAlbum,
      boolean fromCameraAlbumClick,
      int i) {
    // Each set bit in i replaces the matching argument with its default; e.g. i = 48 (16 | 32)
    // nulls both extra and localMediaBundle, whatever the caller passed. Bits 64 to 1024 cover the
    // remaining optional arguments in order.
    if ((i & 16) != 0) {
      extra = null;
    }
    if ((i & 32) != 0) {
      localMediaBundle = null;
    }
    if ((i & 64) != 0) {
      isOpen = false;
    }
    if ((i & 128) != 0) {
      isPhone9To16 = null;
    }
    if ((i & 256) != 0) {
      fromPrivacySetting = false;
    }
    if ((i & 512) != 0) {
      showPrivateAlbum = false;
    }
    if ((i & 1024) != 0) {
      fromCameraAlbumClick = false;
    }
    // Pushing the picker needs both an activity and a navigation scene; if either is missing,
    // nothing opens.
    if (SceneContextKt.getSceneActivity(scene) == null
        || NavigationUtils.findNavigationScene(scene) == null) {
      ErrorReporter.reportMissingScene();
      return;
    }
    LocalMediaArgument localMediaArgument;
    RecordPageOptionalConfig recordPageOptionalConfig =
        shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig;
    UploadConfig uploadConfig =
        recordPageOptionalConfig != null ? recordPageOptionalConfig.uploadConfig : null;
    // This path applies only when an external record page supplied an upload configuration.
    if (uploadConfig != null) {
      Context activity = scene.requireActivity();
      RecordPageOptionalConfig recordPageOptionalConfig2 =
          shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig;
      UploadConfig uploadConfig2 =
          recordPageOptionalConfig2 != null ? recordPageOptionalConfig2.uploadConfig : null;
      // z is true only for a config that asks for multi-select.
      boolean z = recordPageOptionalConfig2 != null
          && uploadConfig2 != null
          && uploadConfig2.multiSelect;
      // Media kinds the album offers, depending on the requested tab and multi-select
      int supportFlag;
      // With multi-select, PHOTO gives 2 and VIDEO gives 4; without it, PHOTO gives 1 and VIDEO 4;
      // any other tab, or no tab, gives 6.
      if (z && uploadConfig2.tabType != null) {
        switch (uploadConfig2.tabType) {
          case PHOTO:
            supportFlag = 2;
            break;
          case VIDEO:
            supportFlag = 4;
            break;
          default:
            supportFlag = 6;
            break;
        }
      } else if (uploadConfig2 != null && uploadConfig2.tabType != null) {
        switch (uploadConfig2.tabType) {
          case PHOTO:
            supportFlag = 1;
            break;
          case VIDEO:
            supportFlag = 4;
            break;
          default:
            supportFlag = 6;
            break;
        }
      } else {
        supportFlag = 6;
      }
      RecordPageOptionalConfig recordPageOptionalConfig3 =
          shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig;
      String str = "";
      int type = -1;
      // An ecommerce comment page gets the hy9 string and type 26, a photo search page gets type
      // 30 with an empty string, and any other page keeps -1.
      if (recordPageOptionalConfig3 != null
          && recordPageOptionalConfig3.exteriorRecordPageType
              == RecordPageKind.ECOMMERCE_COMMENT.getType()) {
        str = activity.getString(R.string.hy9);
        type = 26;
      } else {
        RecordPageOptionalConfig recordPageOptionalConfig4 =
            shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig;
        if (recordPageOptionalConfig4 != null
            && recordPageOptionalConfig4.exteriorRecordPageType
                == RecordPageKind.PHOTO_SEARCH.getType()) {
          type = 30;
        }
      }
      // Limits from the upload config win over the defaults: a selectUpPhotos of 9 is used as
      // given, while a null one falls back to the default count; a null min or max video duration
      // becomes -1.
      localMediaArgument = new LocalMediaArgument(
          1,
          3,
          supportFlag,
          z,
          type,
          MinDurationConfig.getMinDuration(),
          1,
          (uploadConfig != null && uploadConfig.selectUpPhotos != null)
              ? uploadConfig.selectUpPhotos.intValue()
              : ChooseSceneHelper.getDefaultSelectUpPhotos(),
          1,
          (uploadConfig != null && uploadConfig.selectUpVideos != null)
              ? uploadConfig.selectUpVideos.intValue()
              : FeatureFlags.getDefaultSelectUpVideos(),
          (uploadConfig != null && uploadConfig.minVideoDuration != null)
              ? (int) uploadConfig.minVideoDuration.longValue()
              : -1,
          (uploadConfig != null && uploadConfig.maxVideoDuration != null)
              ? (int) uploadConfig.maxVideoDuration.longValue()
              : -1,
          false,
          0,
          0,
          null,
          str,
          false,
          extra,
          null,
          716800);
    } else {
      // Requests from another platform pass 1002 instead of 3.
      int i2 = shortVideoContext.mFromOtherPlatform ? 1002 : 3;
      // i3 collects media bits: base 6, 14 adds live photo, then 16 for AI content and 32 for
      // props. E.g. direct_shoot with live photo on and the lazy flag positive gives 14 | 16 | 32
      // = 62.
      int i3 = 6;
      if (LivePhotoEnabledSwitch.isLivePhotoEnabledFlag()
          && !ArrayUtils.contains(shortVideoContext.shootWay, LIVE_PHOTO_SHOOT_WAYS)) {
        i3 = 14;
      }
      if (!ArrayUtils.contains(shortVideoContext.shootWay, AI_CONTENT_SHOOT_WAYS)) {
        i3 |= 16;
        // If the AI service is enabled, a fresh subject is installed and an AI content load
        // starts, its results mapped and handed to the consumer; a null repository or a null
        // request skips the load.
        AlbumAiContentService albumAiContentService = AiContentServiceHolder.getOrCreateService();
        if (albumAiContentService != null && albumAiContentService.isEnabled()) {
          AiContentDataManager.aiContentSubject =
              new AiContentSubject<>();
          AlbumAiContentRepository albumAiContentRepository = AlbumAiContentRepositoryProvider.getAiContentRepository();
          if (albumAiContentRepository != null) {
            AiContentRequest aiContentRequest = new AiContentRequest(
                1, true, false, 0, null, null, 56);
            RxRequests<List<AlbumAiContent>> rxRequests = albumAiContentRepository.loadAiContents(aiContentRequest);
            if (rxRequests != null) {
              rxRequests.map(AiContentMapper.INSTANCE).subscribe(AlbumAiContentConsumer.INSTANCE).start();
            }
          }
        }
      }
      if (((Number) GateFlag.LAZY_FLAG.getValue()).intValue() > 0
          && ArrayUtils.contains(shortVideoContext.shootWay, PROP_SHOOT_WAYS)) {
        i3 |= 32;
      }
      // A micro app context replaces all bits set so far with 4.
      if (shortVideoContext.microAppModel != null) {
        i3 = 4;
      }
      // An open-platform extra whose ttg_post_page_mode is 1 also forces 4; a missing or empty
      // extra leaves i3 as it was.
      try {
        CreativeFlowData creativeFlowData = shortVideoContext.creativeFlowData;
        AutoSelectedAnchorInfos autoSelectedAnchorInfos =
            creativeFlowData != null ? creativeFlowData.getAutoSelectedAnchorInfos() : null;
        if (autoSelectedAnchorInfos != null) {
          String openPlatFormExtra = autoSelectedAnchorInfos.getOpenPlatFormExtra();
          if (!(openPlatFormExtra == null || openPlatFormExtra.length() == 0)
              && new JSONObject(openPlatFormExtra).optInt("ttg_post_page_mode", 0) == 1) {
            i3 = 4;
          }
        }
      } catch (Throwable th) {
        Object failure = new ResultFailure(th);
        ResultValue.constructor_impl(failure);
        if ((Boolean) (ResultValue.isFailure_impl(failure) ? Boolean.FALSE : failure)) {
          i3 = 4;
        }
      }
      DMCameraModel dMCameraModel =
          shortVideoContext.creativeModel.initialModel.dmCameraModel;
      // Bulletin, chat and story quick reply contexts replace the computed bits with 2.
      int i4 = (dMCameraModel.isBulletin
                   || shortVideoContext.isFromChat()
                   || shortVideoContext.creativeModel.initialModel.dmCameraModel
                          .isStoryQuickImmersiveReply)
          ? 2
          : i3;
      // Entry from DM is marked with 21, otherwise 0; the DM camera model supplies the max video
      // duration, the notice settings, the chat type and the session id.
      localMediaArgument = new LocalMediaArgument(
          1,
          i2,
          i4,
          true,
          dMCameraModel.enterFromDM ? 21 : 0,
          MinDurationConfig.getMinDuration(),
          1,
          ChooseSceneHelper.getDefaultSelectUpPhotos(),
          1,
          FeatureFlags.getDefaultSelectUpVideos(),
          0,
          dMCameraModel.maxSelectableVideoDuration,
          dMCameraModel.shouldDisplayTnsNoticeAlbum,
          dMCameraModel.tnsNoticeRes,
          dMCameraModel.chatType,
          dMCameraModel.sessionID,
          null,
          shortVideoContext.isFromChat(),
          null,
          (shortVideoContext.shootWay != null) ? shortVideoContext.shootWay : "",
          328704);
    }
    Bundle bundle = new Bundle();
    // The picker reads its argument under local_media_argument; the other keys carry the caller's
    // flags.
    BundleUtils.putParcelable(bundle, "local_media_argument", localMediaArgument);
    if (SwipeFeatureGate.isEnabled()) {
      bundle.putBoolean("album_fluency_opt", true);
    }
    // The aspect key is written only when the caller gave a value, so a null leaves it absent.
    if (isPhone9To16 != null) {
      bundle.putBoolean("extra_camera_is_9_to_16", isPhone9To16.booleanValue());
    }
    bundle.putBoolean("from_upload_btn_click", fromUploadBtn);
    bundle.putBoolean("from_privacy_upload_btn_click", fromPrivacySetting);
    bundle.putBoolean("enable_layout_switch_panel", isOpen);
    bundle.putLong("click_album_icon_time", clickAlbumIconTimeStamp);
    bundle.putBoolean("show_private_album", showPrivateAlbum);
    bundle.putBoolean("KEY_FROM_CAMERA_ALBUM_CLICK", fromCameraAlbumClick);
    // The caller's extra picker keys are merged in after the standard ones.
    if (localMediaBundle != null) {
      BundleUtils.mergeBundle(bundle, localMediaBundle);
    }
    // The guard at the top already found this navigation scene non-null.
    NavigationScene navigationScene = NavigationUtils.getNavigationScene(scene);
    SceneOptionsBuilder optionsBuilder = new SceneOptionsBuilder();
    optionsBuilder.reuseExisting = true;
    navigationScene.push(MvChooseSceneProvider.class, bundle, optionsBuilder.build());
  }
}
