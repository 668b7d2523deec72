/*
 * Settings for one selector entry: its id, an enabled flag, the AnchorPosition stages it covers,
 * and whether several items can be picked. The only constructor sets subtitle and hint to empty
 * strings.
 */
package app.ui;

import java.util.Set;

public class GroupSelectorModel {
    public final boolean enabled;
    public final String hint;
    public final String id;
    public final boolean multiSelect;
    public final Set<AnchorPosition> stages;
    public final String subtitle;

    public GroupSelectorModel(String id, boolean enabled, Set<AnchorPosition> stages, boolean multiSelect) {
        this.id = id;
        this.enabled = enabled;
        // The stages set is stored as given, with no copy made here.
        this.stages = stages;
        this.subtitle = "";
        this.hint = "";
        this.multiSelect = multiSelect;
    }

    public String getId() {
        return this.id;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public Set<AnchorPosition> getStages() {
        return this.stages;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getHint() {
        return this.hint;
    }

    public boolean isMultiSelect() {
        return this.multiSelect;
    }
}
