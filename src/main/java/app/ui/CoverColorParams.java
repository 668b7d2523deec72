/*
 * Holds cover-image analysis results for color calculation, Gaussian blur, OCR checks and a
 * black-border value, and lists them as an ordered map for event reporting. Seven values are
 * Integer flags and one is a Float, all nullable, so an unset value shows up as a null entry.
 * filteredParams returns that map unchanged and the extra-parameter hook returns
 * ParamMaps.emptyMap().
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CoverColorParams implements EventParam3 {

    public Integer hasCalculateColors;
    public Integer hasGaussianBlur;
    public Integer isSupportCalculateColors;
    public Integer isSupportGaussianBlur;
    public Integer hasOcrCheck;
    public Integer hasOcrCheckResult;
    public Integer isOcrEffective;
    public Float containerBlackBorder;

    @Override
    public Map<String, Object> keyParams() {
        // A raw-typed LinkedHashMap: keys come out in put order and null values are kept.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("has_calculate_colors", hasCalculateColors);
        linkedHashMap.put("has_gaussian_blur", hasGaussianBlur);
        linkedHashMap.put("is_support_calculate_colors", isSupportCalculateColors);
        linkedHashMap.put("is_support_gaussian_blur", isSupportGaussianBlur);
        linkedHashMap.put("has_ocr_check", hasOcrCheck);
        linkedHashMap.put("has_ocr_check_result", hasOcrCheckResult);
        linkedHashMap.put("is_ocr_effective", isOcrEffective);
        linkedHashMap.put("container_black_border", containerBlackBorder);
        return linkedHashMap;
    }


    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public Map<String, Object> getExtraParam() {
        return ParamMaps.emptyMap();
    }
}
