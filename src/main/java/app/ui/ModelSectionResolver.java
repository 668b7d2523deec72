/*
 * A single-section resolver that wraps a SectionModel in a ModelSection. It returns null for any
 * other model, and resolveComponentList then skips that model.
 */
package app.ui;

public final class ModelSectionResolver implements SingleComponentResolver {
    public static final ModelSectionResolver INSTANCE = new ModelSectionResolver();

    public ModelSectionResolver() {
    }

    @Override
    public final ComponentSection resolveComponent(PageParams pageParams, SettingSection settingSection) {
        SectionModel sectionModel = settingSection instanceof SectionModel ? (SectionModel) settingSection : null;
        if (sectionModel != null) {
            return new ModelSection(sectionModel);
        }
        return null;
    }
}
