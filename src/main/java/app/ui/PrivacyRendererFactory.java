/*
 * Maps a settings section to the component that renders it. A resolver registered for the
 * section's id is tried first, then the section's concrete type decides.
 */
package app.ui;

public final class PrivacyRendererFactory implements SingleComponentResolver {
    public static final PrivacyRendererFactory INSTANCE = new PrivacyRendererFactory();

    @Override
    public final ComponentSection resolve(PageParams pageParams, SettingSection section) {
        String id = section.id;
        // A resolver registered under the id wins over every type check below.
        SingleComponentResolver handler = (SingleComponentResolver) PrivacyRegistry.resolvers.get(id);
        if (handler != null) {
            return handler.resolve(pageParams, section);
        }
        // For each known type, a type or styleType of 1 picks the first class and any other value
        // picks the second. For example, a PrivacyLabelItem with styleType 0 gets a
        // DisclosureSection.
        if (section instanceof ItemConfig) {
            return ((ItemConfig) section).type == 1 ? new BaseMenuItem(pageParams, (ItemConfig) section) : new PrivacySettingsBase(pageParams, (ItemConfig) section);
        }
        if (section instanceof PrivacyLabelItem) {
            return ((PrivacyLabelItem) section).styleType == 1 ? new SwitchDisclosureSection(pageParams, (PrivacyLabelItem) section) : new DisclosureSection(pageParams, (PrivacyLabelItem) section);
        }
        if (section instanceof LocationSheetArgs) {
            return ((LocationSheetArgs) section).type == 1 ? new PrivacyRadioGroupOption(pageParams, (LocationSheetArgs) section) : new PrivacyRadioOption(pageParams, (LocationSheetArgs) section);
        }
        if (section instanceof CommentFilterItem) {
            return new CommentFilterEmptyItem(pageParams, (CommentFilterItem) section);
        }
        // With no registered resolver and no matching type, the result is null.
        return null;
    }
}
