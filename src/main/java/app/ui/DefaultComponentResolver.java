/*
 * The default mapping from built-in setting model types to sections, each returned as a
 * one-element list. A SettingGroup is resolved recursively: its child models go back through
 * ComponentRegistry with the same PageParams, and the results are wrapped in one ListSection.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class DefaultComponentResolver implements ComponentResolver {
    @Override
    public final List<ComponentSection> resolveComponents(PageParams pageParams, SettingSection settingSection) {
        // The first matching instanceof wins, so the order of these checks decides the branch for
        // a model that extends more than one listed type.
        if (settingSection instanceof SettingGroup) {
            SettingGroup settingGroup = (SettingGroup) settingSection;
            return Collections.singletonList(new ListSection(settingGroup, ComponentRegistry.resolveComponentList(pageParams, settingGroup.sections)));
        } else if (settingSection instanceof SectionGroup) {
            return Collections.singletonList((ComponentSection) new RadioGroupBuilder((SectionGroup) settingSection, pageParams));
        } else if (settingSection instanceof SectionItem) {
            return Collections.singletonList((ComponentSection) new SwitchGroupBuilder((SectionItem) settingSection, pageParams));
        } else if (settingSection instanceof TextItem) {
            return Collections.singletonList((ComponentSection) new DisclosureItemProvider((TextItem) settingSection, pageParams));
        } else if (settingSection instanceof SpacerModel) {
            return Collections.singletonList((ComponentSection) new SpacerSection((SpacerModel) settingSection));
        } else if (settingSection instanceof PromptModel) {
            return Collections.singletonList((ComponentSection) new PauseInteractionItemProvider(pageParams, (PromptModel) settingSection));
        } else {
            // Unknown types get the shared empty list, so resolveComponentList adds nothing for
            // them.
            return EmptyItemList.INSTANCE;
        }
    }
}
