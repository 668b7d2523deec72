/*
 * Callback that receives a legality flag for a draft's music and decides how to reopen recording
 * from that draft. When the music is illegal, it strips the music from the draft, marks the draft
 * illegal, clears the current music and launches with empty music parameters. When the music is
 * legal but the app is in the background, it only logs. Otherwise it clones the draft's music,
 * makes the clone the current music and launches with the draft's path and start offset.
 */
package app.ui;

import android.content.Context;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public final class DraftMusicCheck extends LambdaBase implements Function2 {
   public final AwemeDraft draft;
   public final String enterMethod;
   public final String sourceScene;
   public final String extraInfo;
   public final Context context;
   public final boolean launchFlag;

   public DraftMusicCheck(AwemeDraft draft, String enterMethod, String sourceScene, String extraInfo, Context context, boolean launchFlag) {
      super(2);
      this.draft = draft;
      this.enterMethod = enterMethod;
      this.sourceScene = sourceScene;
      this.extraInfo = extraInfo;
      this.context = context;
      this.launchFlag = launchFlag;
   }

   @Override
   public Object invoke(Object legal, Object unused) {
      // The first argument must be a non-null Boolean, because a null would fail when unboxed; the
      // second argument is ignored.
      boolean isLegal = (Boolean)legal;
      String fallback = "";
      if (!isLegal) {
         ToolsLog.info(DraftState2.TAG, "illegal draft music checked");
         AwemeDraft illegalDraft = this.draft;
         // The draft object is changed in place, so the caller's draft loses its music, path and
         // start and gets volume 50.
         illegalDraft.music = null;
         illegalDraft.musicPath = null;
         illegalDraft.musicStart = 0;
         illegalDraft.musicVolume = 50;
         illegalDraft.draftExtra.isDraftMusicIllegal = true;
         String key = illegalDraft.getKey();
         ((Keva)DraftMusicStore.keva.getValue()).storeBoolean(key, false);
         CurrentMusicHelper.updateMusic(null, false, this.draft.creativeModel.musicBuzModel);
         // Illegal-case launch: empty id and path, start 0, no music and singleSelect false, with
         // null enter method, scene and extra info turned into empty strings.
         MusicLaunchParams params = new MusicLaunchParams();
         params.musicId = "";
         params.path = "";
         params.start = 0;
         params.singleSelect = false;
         params.music = null;
         String method = this.enterMethod;
         params.enterMethod = method == null ? "" : method;
         String scene = this.sourceScene;
         params.sourceScene = scene == null ? "" : scene;
         String extra = this.extraInfo;
         params.extraInfo = extra != null ? extra : fallback;
         DraftMusicLauncher.launch(this.context, params, this.launchFlag);
      } else if (AppStateMonitor.INSTANCE.isBackground()) {
         ToolsLog.info(DraftState2.TAG, "app is running background");
      } else {
         AVMusic draftMusic = this.draft.music;
         // A draft with no music, or a clone that returns null, also ends without any launch.
         if (draftMusic != null) {
            AVMusic music = draftMusic.clone();
            if (music != null) {
               // Only the clone is altered and handed on, so the draft's own music keeps its
               // extended music list.
               music.setExtendMusicList(null);
               if (!MusicFeatureConfig.isEnabled()) {
                  MusicResourceHelper.prepare(new AVMusic(), "music_and_effect");
               }

               // Priority 99 is set before the clone becomes the current music through
               // CurrentMusicHelper.
               music.setMusicPriority(99);
               CurrentMusicHelper.updateMusic(music, false, this.draft.creativeModel.musicBuzModel);
               AwemeDraft currentDraft = this.draft;
               String path = currentDraft.musicPath;
               // A null draft music path is passed on as an empty string.
               if (path == null) {
                  path = "";
               }

               int start = currentDraft.musicStart;
               ToolsLog.debug(DraftState2.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toVideoRecord() called with: path = [").append(path).append("], context = [], musicModel = [").append(music).append("], start = [").append(start).append(']')));
               JSONObject routeParams = new JSONObject();
               try {
                  routeParams.put("route", "1");
               } catch (JSONException e) {
                  ViewUtils5.handleException(e);
               }

               RecordEnterSource.enterFrom = "draft_page";
               MusicLaunchParams params = new MusicLaunchParams();
               String method = this.enterMethod;
               params.enterMethod = method == null ? "" : method;
               String scene = this.sourceScene;
               params.sourceScene = scene == null ? "" : scene;
               params.musicId = music.getMusicId();
               params.path = path;
               params.start = start;
               // isLegal is always true in this branch, so singleSelect is true here, while the
               // illegal branch sets it to false.
               params.singleSelect = isLegal;
               params.music = music;
               MusicBuzModel musicBuzModel = this.draft.creativeModel.musicBuzModel;
               // The origin and the draft-selection marker come from the draft's MusicBuzModel,
               // which must be non-null here.
               params.musicOrigin = musicBuzModel.musicOrigin;
               params.selectedFromDraft = musicBuzModel.musicSelectedFromDraft;
               String extra = this.extraInfo;
               params.extraInfo = extra != null ? extra : fallback;
               DraftMusicLauncher.launch(this.context, params, this.launchFlag);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
