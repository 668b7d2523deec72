/*
 * Builds the guide dialog or an inline GuideVideoView for an effect. It returns null when the
 * effect may not show a guide or its GuideConfig3 ends up invalid. Each config uses the cached
 * upload sticker manager. It is filled from the effect itself, or, for a dialog on any other
 * effect, from three keys of the effect's extra JSON.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.ViewGroup;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import org.json.JSONObject;

public final class EffectGuideDialogFactory implements GuideViewFactory {

    @Override
    public final GuideVideoView createInlineView(
      Effect indexVariable,
      ViewGroup container,
      ActivityHost2 context
    ) {
        // The inline view exists only for a general effect with the second layout gate on;
        // canShowGuide is asked with true here.
        if (EffectValidator.canShowGuide(indexVariable, true) 
                       && EffectFlags.isGeneralEffect(indexVariable) 
                       && FeatureGate.isSecondLayoutEnabled()) {
          GuideConfig3 paramFactory = new GuideConfig3();
          paramFactory.manager = UploadPicStickerManager.uploadPicStickerCachedManager;

          GuideConfig3 param = paramFactory;

          if (EffectFlags.isGeneralEffect(indexVariable) && FeatureGate.isSecondLayoutEnabled()) {
            param.initFromEffect(indexVariable);
          }
          if (!param.isValid()) {
            return null;
          }
          return new GuideVideoView(container, param, context);
        }
        return null;
    }

    @Override
    public final EffectGuideDialog createDialog(
      Effect indexVariable,
      DialogInterface.OnDismissListener onDismissListener,
      Handler handler,
      ActivityHost2 activity,
      boolean recordsUpload,
      boolean dismissOnPlayComplete,
      boolean skipRecord
    ) {
        if (!EffectValidator.canShowGuide(indexVariable, skipRecord)) {
          return null;
        }
        GuideConfig3 configFactory = new GuideConfig3();
        configFactory.manager = UploadPicStickerManager.uploadPicStickerCachedManager;

        GuideConfig3 config = configFactory;
        if (EffectFlags.isGeneralEffect(indexVariable) && (FeatureGate.isFirstLayoutEnabled() || FeatureGate.isSecondLayoutEnabled())) {
          config.initFromEffect(indexVariable);
        } else {
          // Other effects read the pixaloop keys; optString gives an empty string for an absent
          // key, and missing extra JSON leaves all three fields null.
          try {
            JSONObject extra = EffectExtraHelper.getExtraJson(indexVariable);
            String value;
            if (extra != null) {
              value = extra.optString("pixaloop_text");
            } else {
              value = null;
            }
            config.text = value;
            if (extra != null) {
              value = extra.optString("pixaloop_picture_cover");
            } else {
              value = null;
            }
            config.imageName = value;
            if (extra != null) {
              value = extra.optString("pixaloop_video_cover");
            } else {
              value = null;
            }
            config.videoCover = value;
          } catch (Exception e) {
            // A failure is logged and the fields set so far are kept; isValid below decides
            // whether a dialog is built.
            ViewUtils5.logException(e);
          }
        }
        if (!config.isValid()) {
          return null;
        }
        EffectGuideDialog dialog = new EffectGuideDialog(activity, indexVariable, config, recordsUpload, dismissOnPlayComplete, skipRecord);
        // The handler drives the delayed task in setupVideoPlayer, and show and dismiss both check
        // the owner activity.
        dialog.handler = handler;
        dialog.setOnDismissListener(onDismissListener);
        dialog.setOwnerActivity(activity);
        return dialog;
    }
}
