/*
 * Immutable panel model with a title, a tag list, and expanded and editable flags.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.List;

public final class AigcPanelModel {
    public final boolean isEditable;
    public final List<String> tags;
    public final String title;
    public final boolean isExpanded;

    /**
     * Defaults to an empty title, Kotlin's shared EmptyList and both flags false.
     */
    public AigcPanelModel() {
        this("", EmptyList.INSTANCE, false, false);
    }

    public AigcPanelModel(String title, List tags, boolean isExpanded, boolean isEditable) {
        this.tags = tags;
        this.title = title;
        this.isExpanded = isExpanded;
        this.isEditable = isEditable;
    }
}
