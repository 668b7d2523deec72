/*
 * Appends continue-inspiration strings to the image publish back-save model reached through the
 * wrapped module's edit model, which is fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule;

public final class DescIdeasInspirationHelper {
    public final DescIdeasModule module;

    public final void addContinueInspiration(String str) {
        this.module.editModel.creativeModel.imagePublishBackSaveModel.continueInspirations.add(str);
    }

    public DescIdeasInspirationHelper(DescIdeasModule descIdeasModule) {
        this.module = descIdeasModule;
    }
}
