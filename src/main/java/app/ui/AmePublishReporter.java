/*
 * Sends one analytics event per pre-upload step. The caller's step bit selects that step's
 * StepResult from reportInfo. The event always carries the draft id, step bit, cost and success
 * flag, adds error details only for a failed step, and adds file sizes for the zip and icon steps.
 * The map is logged before it is sent.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class AmePublishReporter {
    public static final void reportPreUploadStep(AmePreUploadData amePreUploadData, AmeEffectPublishConfig ameEffectPublishConfig, int i) {
        StepResult stepResult = null;
        String str;
        // Bits 1, 2, 4, 8 and 16 map to the effect id, auth key, zip, crop icon and upload
        // results; any other value leaves stepResult null, which is reported as a failure with an
        // empty cost.
        if (i == 1) {
            stepResult = amePreUploadData.reportInfo.effectIdResult;
        } else if (i == 2) {
            stepResult = amePreUploadData.reportInfo.authKeyResult;
        } else if (i == 4) {
            stepResult = amePreUploadData.reportInfo.zipEffectResult;
        } else if (i == 8) {
            stepResult = amePreUploadData.reportInfo.cropIconResult;
        } else if (i == 16) {
            stepResult = amePreUploadData.reportInfo.uploadResult;
        }
        String isSucceed = stepResult != null && stepResult.succeed ? "1" : "0";
        // LinkedHashMap keeps insertion order, so the logged map lists its keys in the order they
        // were added.
        HashMap hashMap = new LinkedHashMap<>();
        hashMap.put("draft_id", ameEffectPublishConfig.draftId);
        hashMap.put("action", String.valueOf(i));
        if (stepResult == null || (str = Long.valueOf(stepResult.costMs).toString()) == null) {
            str = "";
        }
        hashMap.put("costms", str);
        hashMap.put("is_succeed", isSucceed);
        if (stepResult != null && !stepResult.succeed) {
            hashMap.put("error_code", String.valueOf(stepResult.errorCode));
            String str2 = stepResult.errorMessage;
            if (str2 == null) {
                str2 = "";
            }
            hashMap.put("error_msg", str2);
            Integer num = stepResult.httpCode;
            if (num != null) {
                hashMap.put("http_code", String.valueOf(num.intValue()));
            }
        }
        if (i == 4) {
            hashMap.put("effect_size_bytes", String.valueOf(new LocalFile(amePreUploadData.zipEffectPath).length()));
        } else if (i == 8) {
            // Sums the sizes of all cropped icon files; for example, 1200 and 800 bytes give 2000.
            long j = 0;
            for (CropIconData cropIconData : amePreUploadData.cropIcons) {
                j += new LocalFile(cropIconData.iconPath).length();
            }
            hashMap.put("icon_size_bytes", String.valueOf(j));
        }
        ToolsLog.info("AmeEffectPublisher", "reportPreUploadStep, map " + hashMap);
        PublishReporter.sendEvent("ame_publish_preupload_action", hashMap);
    }
}
