/*
 * A section wrapping a SectionModel, created by ModelSectionResolver for each model of that type.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ModelSection extends ComponentSection {
    /**
     * The model supplied at construction; it is never reassigned.
     */
    public final SectionModel model;

    public ModelSection(SectionModel sectionModel) {
        this.model = sectionModel;
    }

    @Override
    public final List<PrivacyCell> createItems(Context context) {
        new ArrayList<>();
        this.model.getClass();
        resolveText(null, context);
        this.model.getClass();
        throw null;
    }
}
