/*
 * A resolver variant that may turn one setting model into several sections.
 */
package app.ui;

import java.util.List;

public interface ComponentResolver extends Resolver {
    List<ComponentSection> resolveComponents(PageParams pageParams, SettingSection settingSection);
}
