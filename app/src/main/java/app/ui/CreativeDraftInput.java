/*
 * Holds a CreativeModel together with a draft id string, in final fields that are set once by the
 * constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;

public final class CreativeDraftInput {
    public final CreativeModel creativeModel;
    public final String draftId;

    public CreativeDraftInput(CreativeModel creativeModel, String draftId) {
        this.creativeModel = creativeModel;
        this.draftId = draftId;
    }
}
