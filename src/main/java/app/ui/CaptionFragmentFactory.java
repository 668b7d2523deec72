/*
 * Creates the caption sheet fragment for a requested PanelType10 and hands each new fragment the
 * CaptionAwemeHolder given at construction, so every panel it builds shares the same holder. The
 * switch picks one fragment class per panel type, and PHOTO_MODE also reads a setting to choose
 * between two photo translation panels. A value with no case throws UnmatchedBranchException, so
 * adding a panel type needs a new case here.
 */
package app.ui;

import com.ss.android.ugc.aweme.captionsheet.BaseCaptionSheetFragment;
import com.ss.android.ugc.aweme.captionsheet.CaptionSecondaryPanelFragment;
import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment;
import com.ss.android.ugc.aweme.captionsheet.DMTranslationPanelFragment;
import com.ss.android.ugc.aweme.captionsheet.LandscapeCaptionPanelFragment;
import com.ss.android.ugc.aweme.captionsheet.PhotoTranslationPanelFragment;
import com.ss.android.ugc.aweme.captionsheet.PhotoTranslationPanelFragmentV2;

public final class CaptionFragmentFactory {
    /**
     * The same holder reference goes to every fragment this factory creates.
     */
    public final CaptionAwemeHolder captionState;

    public CaptionFragmentFactory(CaptionAwemeHolder captionAwemeHolder) {
        this.captionState = captionAwemeHolder;
    }

    public final BaseCaptionSheetFragment createFragment(PanelType10 panelType) {
        BaseCaptionSheetFragment baseCaptionSheetFragment;
        switch (panelType) {
            case LANDSCAPE_CAPTIONS:
                baseCaptionSheetFragment = new LandscapeCaptionPanelFragment(0);
                break;
            case CAPTIONS:
                baseCaptionSheetFragment = new CaptionsPanelFragment(0);
                break;
            case TRANSLATION:
                baseCaptionSheetFragment = new CaptionSecondaryPanelFragment(0);
                break;
            // useLegacyPanel true gives the older PhotoTranslationPanelFragment; false gives
            // PhotoTranslationPanelFragmentV2.
            case PHOTO_MODE:
                if (!((Boolean) PhotoTranslationSettings.useLegacyPanel.getValue()).booleanValue()) {
                    baseCaptionSheetFragment = new PhotoTranslationPanelFragmentV2(0);
                    break;
                }
                baseCaptionSheetFragment = new PhotoTranslationPanelFragment(0);
                break;
            case DIRECT_MESSAGE:
                baseCaptionSheetFragment = new DMTranslationPanelFragment(0);
                break;
            default:
                throw new UnmatchedBranchException();
        }
        // Assigned only after construction, so the holder is not available inside the fragment
        // constructors.
        baseCaptionSheetFragment.captionAwemeHolder = this.captionState;
        return baseCaptionSheetFragment;
    }
}
