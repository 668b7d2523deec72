/*
 * Turns a local video whose music is being replaced into an editor launch, then reports the
 * outcome through one of two callbacks. invoke makes a fresh copy through create and runs
 * invokeSuspend, which fills an Intent with a default creative model, import info, preview info,
 * anchor sticker ids, event data, creation info and music settings. When the post has a non-empty
 * aid and a video origin URI, invokeSuspend sets up a workspace and editor session and converts
 * the segments into cut and multi-edit record data. It then preloads layouts, opens the edit scene
 * and calls the success callback; otherwise it calls the failure callback and logs.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.EditModel;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.edit.Cut2EditTransferModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.OriginalAudioStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.external.ui.ChangeBanMusicConfig;
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage;
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;
import com.ss.android.ugc.aweme.utils.CreativePerformanceMonitor;
import com.ss.android.vesdk.VEUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.external.ui.EditServiceImpl$startEditorProChangeBanMusic$2", f = "EditServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class EditorProChangeBanMusicTask extends _0mlP implements Function2 {
  public final Function0<Unit> $failureCallback;
  public final ChangeBanMusicConfig $config;
  public final Function0<Unit> $successCallback;
  public final VEUtils.VEVideoFileInfo $videoInfo;
  public final Activity activity;
  public final String videoPath;
  public final String enterFrom;
  public final String shootEnterMethod;
  public final Aweme aweme;

  // Stores the captured values; create passes them to a new instance with a new continuation, and
  // invokeSuspend reads them.
  public EditorProChangeBanMusicTask(Activity activity, Aweme aweme, ChangeBanMusicConfig config, VEUtils.VEVideoFileInfo videoInfo, String videoPath, String enterFrom, String shootEnterMethod, _03KS continuation, Function0 successCallback, Function0 failureCallback) {
    super(2, continuation);
    this.videoPath = videoPath;
    this.$config = config;
    this.$videoInfo = videoInfo;
    this.aweme = aweme;
    this.activity = activity;
    this.$successCallback = successCallback;
    this.$failureCallback = failureCallback;
    this.enterFrom = enterFrom;
    this.shootEnterMethod = shootEnterMethod;
  }

  @Override
  public final _03KS<Unit> create(Object value, _03KS<?> completion) {
    String videoPath = this.videoPath;
    ChangeBanMusicConfig config = this.$config;
    VEUtils.VEVideoFileInfo videoInfo = this.$videoInfo;
    Aweme aweme = this.aweme;
    Activity activity = this.activity;
    Function0<Unit> successCallback = this.$successCallback;
    Function0<Unit> failureCallback = this.$failureCallback;
    return (_03KS)(new EditorProChangeBanMusicTask(activity, aweme, config, videoInfo, videoPath, this.enterFrom, this.shootEnterMethod, completion, successCallback, failureCallback));
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((EditorProChangeBanMusicTask)this.create(value, (_03KS)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("EditServiceImpl@7fc6.startEditorProChangeBanMusic$2");
    _07td.LJFF();
    // Rethrows a failed resume result before any intent work starts.
    ResultUtils.throwOnFailure(result);
    // The single import entry carries only the video path; every other field is zero, null, false
    // or 1.0F.
    ArrayList importInfoList = MutableListUtils.ofArray(new ImportVideoInfo[]{new ImportVideoInfo(0, 0, 0, 0, videoPath, 0L, 0L, null, null, 0, 1.0F, null, null, false, null, null, 0L)});
    EditPreviewBuilder previewBuilder = new EditPreviewBuilder(0, 0, 15);
    String path = this.videoPath;
    String voicePath = this.$config.getVoicePath();
    VEUtils.VEVideoFileInfo fileInfo = this.$videoInfo;
    // The preview segment pairs the video with the config's voice path and copies width, height,
    // duration and fps from the file info, with fps passed twice.
    EditPreviewInfo previewInfo = previewBuilder.build(new EditVideoSegment(path, voicePath, new VideoFileInfo(fileInfo.width, fileInfo.height, fileInfo.duration, fileInfo.fps, 0, -1, -1, -1, fileInfo.fps)));
    Intent intent = new Intent();
    VEUtils.VEVideoFileInfo videoInfo = this.$videoInfo;
    Aweme aweme = this.aweme;
    String enterFrom = this.enterFrom;
    String shootEnterMethod = this.shootEnterMethod;
    ChangeBanMusicConfig config = this.$config;
    // Stores a default creative model in the intent; every later getCreativeModel(intent) call in
    // this method reads and changes that stored model, so this step has to come first.
    CreativeModelUtils.putCreativeModelIntoIntent(intent, CreativeModelUtils.createDefaultCreativeModel());
    CreativeModelUtils.getCreativeModel(intent).albumModel.importInfoList = importInfoList;
    CreativeModelUtils.getCreativeModel(intent).editModel.videoDurationFromVideoCutPage = videoInfo.duration;
    // When anchors exist, their ids are collected, empty ones are dropped and the rest are joined
    // with commas into the sticker ID, so ids "a", "" and "b" give "a,b". A null anchor list
    // leaves the sticker ID untouched.
    List<AnchorCommonStruct> anchors = aweme.getAnchors();
    if (anchors != null) {
      ArrayList anchorIds = new ArrayList(IterableUtils.collectionSizeOrDefault(anchors, 10));
      for (AnchorCommonStruct anchor : anchors) {
        anchorIds.add(anchor.getId());
      }

      ArrayList stickerIds = new ArrayList();
      for (Object id : anchorIds) {
        if (StringParser.isNotEmpty((String)id)) {
          stickerIds.add(id);
        }
      }

      String joinedIds = ListJoinUtils.joinToString(stickerIds, ",", null, null, null, 62);
      if (joinedIds != null) {
        CreativeModelUtils.getCreativeModel(intent).recordEffectModel.stickerID = joinedIds;
      }
    }

    intent.putExtra("shoot_way", "change_ban_music_ep");
    CreativeModelUtils.getCreativeModel(intent).eventData.enterFrom = enterFrom;
    CreativeModelUtils.getCreativeModel(intent).eventData.shootEnterMethod = shootEnterMethod;
    intent.putExtra("content_type", "replace_music");
    intent.putExtra("content_source", "replace_music");
    CreativeModelUtils.getCreativeModel(intent).editModel.editPreviewInfo = previewInfo;
    // The creation info goes in here because the workspace built further down is keyed by
    // CreationIdUtils.getCreationId(intent).
    CreationIdUtils.putCreationInfo(intent, config.getCreationInfo());
    intent.putExtra("is_sub_only_video", aweme.isSubOnlyVideo());
    // voice_vid is only added when the config has a voice path, matching the segment built above.
    if (config.getVoicePath() != null) {
      intent.putExtra("voice_vid", config.getOriginalAudioVid());
    }

    intent.putExtra("enable_music_path_check", false);
    // A non-null music model from the config replaces the default one; otherwise the default
    // model's musicBuzModel receives the mute detail URL below.
    MusicBuzModel musicBuzModel = config.getMusicBuzModel();
    if (musicBuzModel != null) {
      CreativeModelUtils.getCreativeModel(intent).musicBuzModel = musicBuzModel;
    }

    CreativeModelUtils.getCreativeModel(intent).musicBuzModel.musicMuteDetailUrl = config.getMusicMuteDetailUrl();
    if (this.aweme.getMusic() != null && !TextUtils.isEmpty(this.aweme.getMusic().getIdStr())) {
      intent.putExtra("music_id", this.aweme.getMusic().getIdStr());
    }

    // Launching requires a non-empty aid, a non-null video and a non-null origin URI from its play
    // address. If any of these is missing, the failure callback runs, an error carrying the aweme
    // type is logged, and nothing is opened.
    if (!TextUtils.isEmpty(this.aweme.getAid()) && this.aweme.getVideo() != null && this.aweme.getVideo().getPlayAddr().getOriginUri() != null) {
      intent.putExtra("id", this.aweme.getAid());
      intent.putExtra("video_id", this.aweme.getVideo().getPlayAddr().getOriginUri());
      // The cover extra is the first URL of the cover list, read through ListProtector.get.
      intent.putExtra("video_cover", ListProtector.get(this.aweme.getVideo().getCover().getUrlList(), 0));
      OriginalAudioStruct strippedOriginalAudio = this.aweme.strippedOriginalAudio;
      String strippedAudioVid;
      if (strippedOriginalAudio == null) {
        strippedAudioVid = null;
      } else {
        strippedAudioVid = strippedOriginalAudio.vid;
      }

      intent.putExtra("stripped_origin_audio_vid", strippedAudioVid);
      intent.putExtra("mute_reason", AwemeMusicUtils.isCopyrightMusic(this.aweme) ? "copyright" : "other");
      // An empty transfer model, later attached to the creative model of the edit intent.
      Cut2EditTransferModel transferModel = new Cut2EditTransferModel(false, false, new ArrayList(), 0L, 0L, 0L, 0L, false);
      ChangeBanMusicEditHelper helper = ChangeBanMusicEditHelper.instance;
      Activity activity = this.activity;
      List<EditVideoSegment> videoList = previewInfo.getVideoList();
      // Captured before session setup and handed to createIntent; a separate timestamp is taken
      // later for editor_pro_start_time.
      long startTime = System.currentTimeMillis();
      helper.getClass();
      Workspace workspace = WorkspaceFactory.create(CreationIdUtils.getCreationId(intent));
      CreativeSessionState sessionState = new CreativeSessionState();
      sessionState.workspace = workspace;
      EditorSessionFactory.INSTANCE.getClass();
      // initSession receives a session state that already holds the workspace built from this
      // intent's creation id.
      EditorSessionFactory.initSession(sessionState, intent);
      // Each preview segment becomes a cut VideoSegment that uses its path for both path arguments
      // and takes its width, height, fps and bitrate, with the duration narrowed to int.
      ArrayList segments = new ArrayList(IterableUtils.collectionSizeOrDefault(videoList, 10));

      for (EditVideoSegment editSegment : videoList) {
        ChangeBanMusicEditHelper.instance.getClass();
        VideoSegment segment = new VideoSegment(editSegment.getVideoPath(), editSegment.getVideoPath(), editSegment.getVideoFileInfo().getWidth(), editSegment.getVideoFileInfo().getHeight(), (int)editSegment.getVideoFileInfo().getDuration());
        segment.fps = editSegment.getVideoFileInfo().getFps();
        segment.bitRate = editSegment.getVideoFileInfo().getBitrate();
        segments.add(segment);
      }

      boolean multiVideo;
      // multiVideo is true only when there is more than one segment: one segment gives false, two
      // give true.
      if (videoList.size() > 1) {
        multiVideo = true;
      } else {
        multiVideo = false;
      }

      CutStatusModel cutStatusModel = new CutStatusModel(segments, 0L, multiVideo, false, null, null);
      // A second preview info is built from the same segment list but sized to the preview
      // config's width and height, unlike the first, which was built with zeros; this second one
      // is the one stored in the edit model.
      EditPreviewInfo editPreviewInfo = (new EditPreviewInfoBuilder(CreativeServiceLocator.get().getPreviewConfig().getVideoWidth(), CreativeServiceLocator.get().getPreviewConfig().getVideoHeight(), 28)).build(videoList);
      CreativePerformanceMonitor.INSTANCE.getClass();
      // Sets the shared static state field of CreativePerformanceMonitor to -1 before the edit
      // intent is created.
      CreativePerformanceMonitor.state = -1;
      List<EditVideoSegment> editVideoList = editPreviewInfo.getVideoList();
      // The status wrapper is built, and the editor opened, only when fromVideoSegments returns a
      // non-null record.
      MultiEditVideoRecordData recordData = MultiEditConverter.fromVideoSegments(editVideoList);
      if (recordData != null) {
        MultiEditVideoStatusRecordData statusRecordData = new MultiEditVideoStatusRecordData();
        // endTime is the summed segment duration capped by MaxDurationProvider. For segments of
        // 3000 and 5000 it is 8000, unless the cap is lower, in which case the cap wins.
        long totalDuration = 0L;
        for (EditVideoSegment editSegment : editVideoList) {
          totalDuration += editSegment.getVideoFileInfo().getDuration();
        }

        recordData.endTime = Math.min(totalDuration, MaxDurationProvider.getMaxDuration());
        recordData.useMusic = false;
        // While no current record is set, isSingleVideo is set, true for exactly one segment data
        // entry, and a cloneData copy is kept as the origin record; only then is the live record
        // stored as current.
        if (statusRecordData.curMultiEditVideoRecordData == null) {
          boolean singleVideo;
          if (recordData.segmentDataList.size() == 1) {
            singleVideo = true;
          } else {
            singleVideo = false;
          }

          recordData.isSingleVideo = singleVideo;
          statusRecordData.originMultiEditRecordData = recordData.cloneData();
        }

        statusRecordData.curMultiEditVideoRecordData = recordData;
        EditorSessionFactory sessionFactory = EditorSessionFactory.INSTANCE;
        // createIntent receives a copy of the intent. The returned intent then gets the workspace,
        // the second preview info, the status record data and the transfer model.
        Intent sourceIntent = new Intent(intent);
        sessionFactory.getClass();
        Intent editIntent = EditorSessionFactory.createIntent(sourceIntent, sessionState, cutStatusModel, startTime, true);
        editIntent.putExtra("workspace", workspace);
        CreativeModel creativeModel = CreativeModelUtils.getCreativeModel(editIntent);
        EditModel editModel = creativeModel.editModel;
        editModel.editPreviewInfo = editPreviewInfo;
        editModel.multiEditVideoStatusRecordData = statusRecordData;
        creativeModel.cut2EditTransferModel = transferModel;
        EditorProLauncher.INSTANCE.getClass();
        // The shared cache is cleared and the editor initialized with the application before
        // layouts are preloaded and the scene is opened.
        CreativeServiceLocator.get().clearCache();
        EditorProInitializer.INSTANCE.initialize(activity.getApplication());
        editIntent.putExtra("editor_pro_start_time", System.currentTimeMillis());
        editIntent.putExtra("disable_change_surface_visibility", true);
        ILayoutPreloadServiceForEditPage preloadService = ServiceManager.get().getService(ILayoutPreloadServiceForEditPage.class);
        Bundle preloadExtras = null;
        // If reading the extras throws, preloading continues with null extras; the launch below
        // reads them again in the same way.
        try {
          preloadExtras = editIntent.getExtras();
        } catch (Exception e) {
          // continue without extras
        }
        preloadService.preloadLayoutFiles(activity, preloadExtras);
        Bundle launchExtras = null;
        try {
          launchExtras = editIntent.getExtras();
        } catch (Exception e) {
          // continue without extras
        }
        SceneLauncher.openVideoEdit(activity, launchExtras);
      }

      this.$successCallback.invoke();
    } else {
      this.$failureCallback.invoke();
      // The log tag is changebanmusic, and the message is "awemetype=" followed by the post's
      // aweme type.
      ToolsLog.logError("changebanmusic", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("awemetype=").append(this.aweme.getAwemeType())));
    }

    Unit unit = Unit.INSTANCE;
    // The trace section opened at the top is closed on both branches before Unit is returned.
    TraceLogger.end("EditServiceImpl@7fc6.startEditorProChangeBanMusic$2");
    return unit;
  }
}
