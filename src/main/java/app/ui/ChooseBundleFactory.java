/*
 * Builds the argument Bundle for a photo and video chooser screen. createChooseBundle first
 * assembles a ShortVideoContext whose camera model workspace and creative info are built from one
 * CreativeInfo made from creationId. It then writes that context, the creative info and the
 * selection limits into a fresh Bundle. The single or multi select choice picks the support flag
 * and decides whether a hint text is added.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel;
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class ChooseBundleFactory {
   public static final ChooseBundleFactory INSTANCE = new ChooseBundleFactory();

   public static final Bundle createChooseBundle(String creationId, int maxCount, boolean singleSelect, int chooseScene, String shootWay, String enterMethod, AIChatGenModel aiChatGenModel) {
      ShortVideoContext shortVideoContext = new ShortVideoContext(new CameraComponentModel(0));
      // The same CreativeInfo object goes into the workspace, the context and the bundle, so all
      // three carry one creation id.
      CreativeInfo creativeInfo = new CreativeInfo(creationId, 0, null);
      shortVideoContext.cameraComponentModel.mWorkspace = WorkspaceFactory3.create(creativeInfo);
      shortVideoContext.creativeInfo = creativeInfo;
      shortVideoContext.shootWay = shootWay;
      shortVideoContext.enterMethod = enterMethod;
      shortVideoContext.creativeModel.aiChatGenModel = aiChatGenModel;
      Bundle bundle = new Bundle();
      CreationIdUtils.putCreativeInfo(bundle, creativeInfo);
      ViewUtils5.putValue(bundle, "key_short_video_context", shortVideoContext);
      // maxCount caps both photos and videos, and the minimum is fixed at 1 for each.
      bundle.putInt("key_photo_select_max_count", maxCount);
      bundle.putInt("key_photo_select_min_count", 1);
      bundle.putInt("key_video_select_max_count", maxCount);
      bundle.putInt("key_video_select_min_count", 1);
      bundle.putInt("key_set_column_count", 3);
      // Single select gives flag 1 with no hint; multi select gives flag 2 and also stores the
      // multi-select hint text.
      int supportFlag;
      if (singleSelect) {
         supportFlag = 1;
      } else {
         ViewUtils5.putString("key_mv_hint_text", AiChatStrings.format(ChatPreviewText.ALBUM_HINT_TEXT_MULTI), bundle);
         supportFlag = 2;
      }

      bundle.putInt("key_support_flag", supportFlag);
      bundle.putLong("invoke_uploadpage_time", System.currentTimeMillis());
      bundle.putBoolean("Key_enable_single_select_mode", singleSelect);
      ViewUtils5.putBundle(bundle, new Bundle(), "key_pass_through_extra_info");
      bundle.putInt("key_choose_scene", chooseScene);
      bundle.putInt("key_choose_request_code", 1028);
      return bundle;
   }
}
