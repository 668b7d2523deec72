/*
 * Decides whether more clips may be added to a video during editing by running the edit model
 * through a chain of checks and returning false at the first one that fails. The checks cover two
 * gates, the original flag, retake and segment data, the time effect, stitch mode, a numeric
 * setting and finally the shoot mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;

import java.util.ArrayList;

public final class MultiEditClipRules {
  public static final int DEFAULT_FLAG = 0;

  public static final boolean canAddClips(VideoPublishEditModel model) {
    if (!AskSaveDraftStyleGate.isEnabled()) {
      return false;
    }

    if (model.getOriginal() != 1) {
      return false;
    }

    // When the multi-edit data has changed, adding clips also requires AbTestGate4 to be enabled.
    if (model.isChangeMultiEditData()
        && (!AbTestGate4.isEnabled()
        || !AskSaveDraftStyleGate.isEnabled())) {
      return false;
    }

    MultiEditVideoStatusRecordData multiEditVideoRecordData =
        model.getMultiEditVideoRecordData();
    if (multiEditVideoRecordData != null && multiEditVideoRecordData.isMultiEditRetake) {
      return false;
    }

    if (model.getTimeEffect() != null) {
      return false;
    }

    // Every original segment needs a non-empty create id.
    MultiEditVideoStatusRecordData multiEditVideoRecordData2 =
        model.getMultiEditVideoRecordData();
    if (multiEditVideoRecordData2 != null) {
      ArrayList<TimeSpeedModelExtension> originalSegments =
          multiEditVideoRecordData2.originalSegments;

      if (originalSegments != null) {
        for (TimeSpeedModelExtension extension : originalSegments) {
          String createId = extension.getCreateId();

          if (createId != null) {
            if (createId.length() == 0) {
              return false;
            }
          } else {
            return false;
          }
        }
      }
    }

    if (model.isStitchMode()) {
      return false;
    }

    int addClipInEdit =
        SettingsManager2.getPrimaryProvider()
            .getIntValue(31744, 0, "studio_allow_users_to_add_more_clips_when_editing", true);

    // A setting of zero or less blocks adding clips whatever the shoot mode.
    if (addClipInEdit <= 0) {
      return false;
    }

    int mode = model.getShootedShootMode();

    // Modes 18, 11 and 14 pass once the setting is positive, but mode 10 needs it to be exactly 1;
    // a setting of 2 allows the first three modes and not mode 10.
    return mode == 18 ||
        mode == 11 ||
        mode == 14 ||
        (mode == 10 &&
            SettingsManager2.getPrimaryProvider()
                .getIntValue(31744, 0, "studio_allow_users_to_add_more_clips_when_editing", true) == 1);
  }
}
