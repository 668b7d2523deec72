/*
 * One checked-change listener serves two toggles, chosen by classId. Case 0 expects an
 * MvChoosePhotoScene target: it switches multi-select, updates the select mode, logs a
 * "click_multiple_select" event built from the scene's context, and may preload upload layouts.
 * Case 1 expects a VideoImageMixedController and republishes its selected state. The target must
 * match the cast in the chosen helper, or a ClassCastException is thrown.
 */
package app.ui;

import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.draft.DraftInfoModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController;

public class CheckedChangeHandler2 implements CompoundButton.OnCheckedChangeListener {
   public final int classId;
   public Object target;

   public CheckedChangeHandler2(Object target, int classId) {
      this.classId = classId;
      this.target = target;
   }

   public static final void onCheckedChanged$0(CheckedChangeHandler2 handler, CompoundButton compoundButton, boolean isChecked) {
      ((MvChoosePhotoScene)handler.target).updateEnableMultiSelect(isChecked);
      // The select mode gets the inverse of isChecked, so turning the switch on passes false.
      ShootWayHelper.updateSelectMode(!isChecked);
      EventParams7 params = new EventParams7();
      // Each context field is read behind its own null check; with no ShortVideoContext,
      // enter_from, shoot_way and creation_id are all put as null.
      ShortVideoContext enterContext = ((MvChoosePhotoScene)handler.target).shortVideoContext;
      params.putString("enter_from", enterContext != null ? enterContext.enterFrom : null);
      ShortVideoContext shootContext = ((MvChoosePhotoScene)handler.target).shortVideoContext;
      params.putString("shoot_way", shootContext != null ? shootContext.shootWay : null);
      ShortVideoContext creationContext = ((MvChoosePhotoScene)handler.target).shortVideoContext;
      params.putString("creation_id", creationContext != null ? creationContext.getCreationId() : null);
      params.putString("content_source", "upload");
      params.putString("tab_name", ((MvChoosePhotoScene)handler.target).getTabNameForCurrentPosition());
      ShortVideoContext draftContext = ((MvChoosePhotoScene)handler.target).shortVideoContext;
      // is_draft becomes 1 only when the context, its creative model and its draft info all exist
      // and the draft flag is set; any missing link leaves 0.
      int isDraft = 0;
      if (draftContext != null) {
         CreativeModel creativeModel = draftContext.creativeModel;
         if (creativeModel != null) {
            DraftInfoModel draftInfoModel = creativeModel.draftInfoModel;
            if (draftInfoModel != null && draftInfoModel.isDraft) {
               isDraft = 1;
            }
         }
      }

      // putInt takes the value before the key, the reverse of the putString calls around it.
      params.putInt(isDraft, "is_draft");
      params.putString("to_status", isChecked ? "on" : "off");
      MvChoosePhotoScene scene = (MvChoosePhotoScene)handler.target;
      params.putString("album_from_page", ScenePageMapper.resolvePage(scene.chooseScene, scene.albumFromPage));
      scene = (MvChoosePhotoScene)handler.target;
      params.putString("album_from_scene", ScenePageMapper.resolveScene(scene.chooseScene, scene.albumFromScene));
      EventTracker43.trackEventAll("click_multiple_select", params.params);
      // The layout preload for the upload page runs only when the scene is not in editor pro mode,
      // and it runs after the event has been tracked.
      if (!((MvChoosePhotoScene)handler.target).isEditorProMode()) {
         ServiceManager.get().getService(ILayoutPreloadServiceForEditPage.class).preloadLayoutFilesForUpload((MvChoosePhotoScene)handler.target, "upload");
      }
   }

   public static final void onCheckedChanged$1(CheckedChangeHandler2 handler, CompoundButton compoundButton, boolean isChecked) {
      VideoImageMixedController controller = (VideoImageMixedController)handler.target;
      // The selected state is recomputed from the controller as a whole, so which button changed
      // and isChecked are both ignored.
      controller.selectedState.setValue(controller.collectSelectedState());
   }

   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      // Any classId other than 0 or 1 ignores the change.
      switch(this.classId) {
      case 0:
         onCheckedChanged$0(this, compoundButton, isChecked);
         break;
      case 1:
         onCheckedChanged$1(this, compoundButton, isChecked);
      }

   }
}
