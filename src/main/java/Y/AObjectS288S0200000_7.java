/*
 * Runs one of three editing-flow callbacks chosen by kind: finishing an album selection, copying
 * NLE data from an edit model into a draft, or storing a cut template's duration. Kinds 0 and 2
 * return Unit, while kind 1 and unknown kinds return null.
 */
package Y;

import app.ui.MediaSource3;
import app.ui.MvImageChooseAdapter;
import app.ui.NleFeedbackLog;
import app.ui.ChoosePhotoCallback;
import app.ui.SettingsManager2;
import app.ui.ShortVideoHolder;
import app.ui.StringBuilderUtils;
import app.ui.DraftFeatureFlags;
import app.ui.CutTemplateConfig;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.ss.android.ugc.aweme.creative.model.NLEInfoModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.restore.performance.AlbumSelectionRestorePerformanceMonitor;
import com.ss.android.ugc.cut_ui_impl.process.NLECutCompressActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AObjectS288S0200000_7 implements Function0 {
  public final int kind;
  public Object target;
  public Object value;

  /**
   * Arguments come in value, target order, the reverse of the field order, so swapping them at a
   * call site sends the wrong object into each cast.
   */
  public AObjectS288S0200000_7(Object value, Object target, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  public static final Object invokeSelectionDone(AObjectS288S0200000_7 self) {
    MvImageChooseAdapter adapter = (MvImageChooseAdapter) self.target;
    MediaSource3 source = (MediaSource3) self.value;
    // Select clicks are turned back on before the selection callback runs and the selection view
    // refreshes.
    adapter.suppressSelectClick = false;
    ChoosePhotoCallback choosePhotoCallback = adapter.selectionManager;
    if (choosePhotoCallback != null) {
      choosePhotoCallback.onSelectionDone(source);
        }
    adapter.refreshSelection();
    // Only the restore source ends the restore performance measurement; other sources leave it
    // untouched.
    if (source == MediaSource3.SELECTION_RESTORE) {
      ShortVideoHolder.helper.end(AlbumSelectionRestorePerformanceMonitor.INSTANCE, null);
        }
    return Unit.INSTANCE;
  }

  public static final Object invokeConvertToDraft(AObjectS288S0200000_7 self) {
    VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) self.target;
    AwemeDraft awemeDraft = (AwemeDraft) self.value;
    // The NLE data is logged only when this setting reads false.
    if (!SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "remove_convert_to_draft_nlemodel_log", true, false)) {
      NleFeedbackLog.logFeedback(StringBuilderUtils.release(StringBuilderUtils.obtain().append("convertToDraft set nle data ").append(videoPublishEditModel.getNleData())));
        }
    awemeDraft.setNleData(videoPublishEditModel.getNleData());
    // The model is deep-cloned into the draft only when the flag is on, the edit model reports no
    // NLE data change, and a model exists; the draft's nleDataChange is then set to false. A null
    // model skips the clone, so deepClone is never called on null.
    if (DraftFeatureFlags.isEnabled() && !videoPublishEditModel.getNleDataChange() && videoPublishEditModel.getNleModel() != null) {
      NLEInfoModel nLEInfoModel = awemeDraft.model.nleInfoModel;
      nLEInfoModel.nleDataChange = false;
      nLEInfoModel.nleModel = NLEModel.dynamicCast(videoPublishEditModel.getNleModel().deepClone());
        }
    return null;
  }

  public static final Object invokeTemplateDuration(AObjectS288S0200000_7 self) {
    long duration;
    NLECutCompressActivity nLECutCompressActivity = (NLECutCompressActivity) self.target;
    Function1 function1 = CutTemplateConfig.durationProvider;
    // With no duration provider set, the duration falls back to 0; otherwise the provider's Number
    // result is turned into a long.
    if (function1 != null) {
      duration = ((Number) function1.invoke((NLETemplateModel) self.value)).longValue();
        } else {
      duration = 0;
    }
    nLECutCompressActivity.templateDuration = duration;
    return Unit.INSTANCE;
  }

  @Override  // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return invokeSelectionDone(this);
      case 1:
        return invokeConvertToDraft(this);
      case 2:
        return invokeTemplateDuration(this);
      default:
        return null;
    }
  }
}
