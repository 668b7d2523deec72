/*
 * Splits a list of UploadableMobileEffect2 by whether its draftInfo holds a non-empty draftId.
 * toDraftEffects keeps those entries and builds UploadableDraftEffect objects. toMobileEffects
 * keeps every other entry and builds UploadableMobileEffect objects. hasNonDraftEffects reports
 * whether toMobileEffects would return anything. Each input element lands in exactly one of the
 * two outputs, input order is kept, and null text fields become empty strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.DraftInfo;
import com.ss.android.ugc.aweme.creative.model.GreenScreenInfo;
import com.ss.android.ugc.aweme.creative.model.TemplateEffectInfo;
import com.ss.android.ugc.aweme.creative.model.UploadableDraftEffect;
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect;
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CreativeEffectConverter {
    /**
     * Filters the list first and then maps it. A null list or a null element throws
     * NullPointerException in the loops.
     */
    public static final List<UploadableDraftEffect> toDraftEffects(List<UploadableMobileEffect2> list) {
        // Keep only effects that carry a non-empty draft id.
        ArrayList<UploadableMobileEffect2> draftEffects = new ArrayList<>();
        for (UploadableMobileEffect2 effect : list) {
            DraftInfo draftInfo = effect.draftInfo;
            if (draftInfo != null) {
                String draftId = draftInfo.draftId;
                // An empty draftId counts as absent. An effect whose draftId is "" goes to
                // toMobileEffects instead.
                if (draftId != null && draftId.length() != 0) {
                    draftEffects.add(effect);
                }
            }
        }
        ArrayList<UploadableDraftEffect> result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(draftEffects, 10));
        for (UploadableMobileEffect2 effect : draftEffects) {
            String effectId = effect.effectId;
            String effectName = effect.effectName;
            String iconFilePath = effect.iconFilePath;
            String zipFilePath = effect.zipFilePath;
            DraftInfo draftInfo = effect.draftInfo;
            // After filtering, draftInfo and its draftId are never null here. These defaults
            // therefore only take effect when hintStarlingKey is null, which leaves hintKey as "".
            String hintKey = "";
            String draftId = "";
            boolean needSubmission = false;
            boolean enableSubmission = true;
            if (draftInfo != null) {
                if (draftInfo.draftId != null) {
                    draftId = draftInfo.draftId;
                }
                needSubmission = draftInfo.needSubmission;
                enableSubmission = draftInfo.enableSubmission;
                String hintStarlingKey = draftInfo.hintStarlingKey;
                if (hintStarlingKey != null) {
                    hintKey = hintStarlingKey;
                }
            }
            // The sixth argument is always an empty string. capturedInPhotoMode and prompt are
            // passed through unchanged.
            result.add(new UploadableDraftEffect(effectId, draftId, effectName, iconFilePath, zipFilePath, "", needSubmission, enableSubmission, hintKey, effect.capturedInPhotoMode, effect.prompt));
        }
        return result;
    }

    /**
     * This is the inverse of the toDraftEffects filter: it keeps effects with a null draftInfo, a
     * null draftId or an empty draftId.
     */
    public static final List<UploadableMobileEffect> toMobileEffects(List<UploadableMobileEffect2> list) {
        // Keep only effects without a draft id.
        ArrayList<UploadableMobileEffect2> mobileEffects = new ArrayList<>();
        for (UploadableMobileEffect2 effect : list) {
            DraftInfo draftInfo = effect.draftInfo;
            if (draftInfo != null) {
                String draftId = draftInfo.draftId;
                if (draftId != null && draftId.length() != 0) {
                    continue;
                }
            }
            mobileEffects.add(effect);
        }
        ArrayList<UploadableMobileEffect> result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(mobileEffects, 10));
        for (UploadableMobileEffect2 effect : mobileEffects) {
            String effectId = effect.effectId;
            String effectName = effect.effectName;
            String iconFilePath = effect.iconFilePath;
            String zipFilePath = effect.zipFilePath;
            TemplateEffectInfo templateInfo = effect.templateInfo;
            // A missing template info, or a missing field inside it, becomes an empty string. For
            // example, a templateResourceId of "r1" with a null templateEffectId yields "r1" and
            // "".
            String selectedMediaValue = "";
            String templateResourceId = "";
            String templateEffectId = "";
            if (templateInfo != null) {
                if (templateInfo.templateResourceId != null) {
                    templateResourceId = templateInfo.templateResourceId;
                }
                if (templateInfo.templateEffectId != null) {
                    templateEffectId = templateInfo.templateEffectId;
                }
            }
            // The green-screen selectedMedia is used when present; otherwise selectedMediaValue
            // stays "".
            GreenScreenInfo greenScreenInfo = effect.greenScreenInfo;
            if (greenScreenInfo != null) {
                String selectedMedia = greenScreenInfo.selectedMedia;
                if (selectedMedia != null) {
                    selectedMediaValue = selectedMedia;
                }
            }
            // The two boolean arguments are fixed at false and true for every mobile effect. These
            // are the same values toDraftEffects uses as needSubmission and enableSubmission
            // defaults.
            result.add(new UploadableMobileEffect(effectId, effectName, iconFilePath, zipFilePath, templateResourceId, templateEffectId, selectedMediaValue, false, true, effect.capturedInPhotoMode, effect.prompt));
        }
        return result;
    }

    /**
     * Returns true at the first effect without a non-empty draftId, which is exactly when
     * toMobileEffects would return a non-empty list. An empty list returns false.
     */
    public static final boolean hasNonDraftEffects(List<UploadableMobileEffect2> list) {
        // A List is always a Collection, so this check reduces to skipping the loop when the list
        // is empty.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (UploadableMobileEffect2 effect : list) {
                DraftInfo draftInfo = effect.draftInfo;
                if (draftInfo != null) {
                    String draftId = draftInfo.draftId;
                    if (draftId != null && draftId.length() != 0) {
                        continue;
                    }
                }
                return true;
            }
        }
        return false;
    }
}
