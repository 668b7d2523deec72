package app.ui;

import java.util.List;

/**
 * Contract for a source that applies a list of integer selections and supplies a display label.
 */
public interface ActivityOptionSource {
    void applySelection(List<Integer> list);
    String getLabel();
}
