/*
 * Coroutine body that updates the music capsule when a mix material starts or finishes loading.
 * Some non-music materials put the edit model's music back into a capsule that is showing, then
 * stop. This covers every non-music material when the capsule is disabled, and otherwise those
 * that are not edit effects and carry no music or asset id. For the rest, showLoading starts the
 * loading clock and shows a loading or selected state. A finished load either resets the capsule
 * (capsule disabled) or reports a loading event, then restores the edit model's music if forced or
 * for music and edit-effect materials. The delegate's loadingStartTime is shared across calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetConsumerType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.gamora.editor.mixediting.operation.MaterialOperationDownloadDelegate$showMusicCapsuleLoading$1",
   f = "MaterialOperationDownloadDelegate.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MusicCapsuleLoadingCoroutine extends SuspendLambda implements Function2 {
   public final MixAsset material;
   public final MusicCapsuleDelegate delegate;
   public final boolean showLoading;
   public final int status;
   public final boolean reportEnabled;
   public final boolean forceShowMusic;

   @Override
   public final Object invokeSuspend(Object $result) {
        // Every return path below ends this trace section.
        TraceLogger.begin("MaterialOperationDownloadDelegate@7905.showMusicCapsuleLoading$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown before any work runs.
        ResultUtils.throwOnFailure($result);
      MixAsset currentMaterial = this.material;
      // Breaking out of musicHandled sends the material to the loading and report logic below.
      // Falling out of musicCheck restores the music and returns.
      musicHandled: {
         if (!MixEditingUtils.isMusicMaterial(currentMaterial)) {
            musicCheck: {
               if (MusicCapsuleConfig.isEnabled()) {
                  // With the capsule enabled, music is judged by consumer type: AI templates by
                  // their asset id, the listed template types by the music id in their business
                  // extra. Edit effects always go on.
                  int consumerType = currentMaterial.originalAsset.getAsset_consumer_type();
                  boolean hasMusic;
                  if (consumerType == AssetConsumerType.AI_TEMPLATE.getValue()) {
                     hasMusic = StringParser.isNotEmpty(currentMaterial.originalAsset.getAsset_id());
                  } else {
                     if (consumerType == AssetConsumerType.EDIT_EFFECT.getValue()) {
                        break musicHandled;
                     }

                     if (consumerType != AssetConsumerType.CC_TEMPLATE.getValue()
                        && consumerType != AssetConsumerType.AI_ALIVE_TEMPLATE.getValue()
                        && consumerType != AssetConsumerType.EOY_INSERT_TEMPLATE.getValue()
                        && consumerType != AssetConsumerType.AUTOCUT_INSERT_TEMPLATE.getValue()) {
                        // Any other consumer type falls through to the restore-and-return path.
                        break musicCheck;
                     }

                     hasMusic = StringParser.isNotEmpty(currentMaterial.originalAsset.getBusiness_extra().getMusic_id());
                  }

                  if (hasMusic) {
                     break musicHandled;
                  }
               }
            }

            // The capsule is changed only if it is showing: it is cleared, then refilled with the
            // music taken from the edit model.
            MusicEditView musicApi = this.delegate.host.getLighteningMusicApi();
            if (musicApi != null && musicApi.isCapsuleShowing()) {
               musicApi = this.delegate.host.getLighteningMusicApi();
               if (musicApi != null) {
                  musicApi.clearMusic();
               }

               musicApi = this.delegate.host.getLighteningMusicApi();
               if (musicApi != null) {
                  musicApi.setMusic(MusicBeanUtilKt.extractAVMusic(this.delegate.host.getEditModel().creativeModel.musicBuzModel));
               }
            }

            Unit unit = Unit.INSTANCE;
            TraceLogger.end("MaterialOperationDownloadDelegate@7905.showMusicCapsuleLoading$1");
            return unit;
         }
      }

      // The clock starts even when the capsule is already showing, so a later report measures from
      // this call.
      if (this.showLoading) {
         this.delegate.loadingStartTime = System.currentTimeMillis();
         MusicEditView musicApi = this.delegate.host.getLighteningMusicApi();
         // Loading UI appears only when no capsule is showing. With the capsule disabled it is a
         // plain loading state; otherwise the capsule is marked selected for music materials and
         // unselected for others.
         if (musicApi == null || !musicApi.isCapsuleShowing()) {
            if (!MusicCapsuleConfig.isEnabled()) {
               musicApi = this.delegate.host.getLighteningMusicApi();
               if (musicApi != null) {
                  musicApi.showLoading();
               }
            } else {
               boolean isMusic = MixEditingUtils.isMusicMaterial(this.material);
               musicApi = this.delegate.host.getLighteningMusicApi();
               if (musicApi != null) {
                  musicApi.setMusicSelected(isMusic);
               }
            }
         }
      } else if (!MusicCapsuleConfig.isEnabled()) {
         MusicEditView musicApi = this.delegate.host.getLighteningMusicApi();
         if (musicApi != null) {
            musicApi.clearMusic();
         }

         musicApi = this.delegate.host.getLighteningMusicApi();
         if (musicApi != null) {
            musicApi.setMusic(MusicBeanUtilKt.extractAVMusic(this.delegate.host.getEditModel().creativeModel.musicBuzModel));
         }
      } else {
         // Reported once per loading start. Status -1 or reportEnabled false skips the report, and
         // clearing loadingStartTime afterwards blocks a second one. For example, a start at 1000
         // ms and a finish at 1450 ms report a duration of 450.
         if (this.delegate.loadingStartTime > 0L
            && this.status != -1
            && this.reportEnabled) {
            VideoPublishEditModel editModel = this.delegate.host.getEditModel();
            MixAsset reportedMaterial = this.material;
            int loadStatus = this.status;
            long duration = System.currentTimeMillis() - this.delegate.loadingStartTime;
            Asset asset = reportedMaterial.originalAsset;
            EventParams7 eventParams = new EventParams7();
            MixEditingMaterialType materialType = MixEditingUtils2.getMaterialType(asset);
            // music_id comes from the business extra for effects and templates, and from the asset
            // id for sound sync and AI templates. Other types send no music_id.
            switch (materialType) {
               case EFFECT_TYPE: {
                  String musicId = asset.getBusiness_extra().getMusic_id();
                  if (musicId != null) {
                     eventParams.putString("music_id", musicId);
                  }
                  break;
               }
               case SOUND_SYNC:
                  eventParams.putString("music_id", asset.getAsset_id());
                  break;
               case PUGC_TEMPLATE:
               case AIGT:
               case CC_TEMPLATE:
               case AI_ALIVE_TEMPLATE:
               case AUTO_PICK_TEMPLATE: {
                  String musicId = asset.getBusiness_extra().getMusic_id();
                  if (musicId != null) {
                     eventParams.putString("music_id", musicId);
                  }
                  break;
               }
               case AI_TEMPLATE:
                  eventParams.putString("music_id", asset.getAsset_id());
                  break;
               default:
                  break;
            }

            CutsameDataItem cutsameItem = AutoCutHelper.toCutsameDataItem(asset);
            eventParams.putString("autocut_resource_id", asset.getAsset_id());
            eventParams.putString("autocut_template_type", AutoEditEventReporter.resolveAutocutTemplateType(asset));
            // Falls back to an empty string when there is no cutsame item or its template type has
            // no mapping.
            String templateName = "";
            if (cutsameItem != null) {
               TemplateType templateType = TemplateTypeMapper.getTemplateTypeByCutsame(cutsameItem.templateType);
               if (templateType != null) {
                  templateName = TemplateTypeMapper2.toTemplateName(templateType);
               }
            }

            eventParams.putString("tt_template_type", templateName);
            eventParams.putString("creation_id", editModel.getCreationId());
            eventParams.putString("shoot_way", editModel.mShootWay);
            eventParams.putString("content_type", PublishEditHelper3.getContentTypeStr(editModel));
            eventParams.putString("content_source", PublishEditHelper3.getContentSourceType(editModel));
            eventParams.putLong(duration, "duration");
            eventParams.putInt(loadStatus, "status");
            // Sent as 1 for drafts and 0 otherwise.
            eventParams.putInt(editModel.creativeModel.draftInfoModel.isDraft ? 1 : 0, "is_draft");
            MobEventTracker.trackEventAll("tools_mix_material_loading_music", eventParams.params);
            this.delegate.loadingStartTime = 0L;
         }

         // Runs whether or not a report was sent above. The capsule is restored only when it is
         // showing.
         if (this.forceShowMusic
            || MixEditingUtils.isMusicMaterial(this.material)
            || this.material.originalAsset.getAsset_consumer_type() == AssetConsumerType.EDIT_EFFECT.getValue()) {
            MusicEditView musicApi = this.delegate.host.getLighteningMusicApi();
            if (musicApi != null && musicApi.isCapsuleShowing()) {
               musicApi = this.delegate.host.getLighteningMusicApi();
               if (musicApi != null) {
                  musicApi.clearMusic();
               }

               musicApi = this.delegate.host.getLighteningMusicApi();
               if (musicApi != null) {
                  musicApi.setMusic(MusicBeanUtilKt.extractAVMusic(this.delegate.host.getEditModel().creativeModel.musicBuzModel));
               }
            }
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MaterialOperationDownloadDelegate@7905.showMusicCapsuleLoading$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each invocation gets a new instance that carries the same arguments.
      return (Continuation<Unit>) (Continuation) (new MusicCapsuleLoadingCoroutine(this.material, this.delegate, this.showLoading, this.status, this.reportEnabled, this.forceShowMusic, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The body has no suspension points, so it finishes inside this call.
      return ((MusicCapsuleLoadingCoroutine) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public MusicCapsuleLoadingCoroutine(MixAsset material, MusicCapsuleDelegate delegate, boolean showLoading, int status, boolean reportEnabled, boolean forceShowMusic, Continuation<? super MusicCapsuleLoadingCoroutine> completion) {
      super(2, (Continuation) completion);
      this.material = material;
      this.delegate = delegate;
      this.showLoading = showLoading;
      this.status = status;
      this.reportEnabled = reportEnabled;
      this.forceShowMusic = forceShowMusic;
   }
}
