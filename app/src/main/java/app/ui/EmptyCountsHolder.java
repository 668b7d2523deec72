/*
 * A fixed MeasureResult for a layout that has no size and no content: zero width and height, no
 * placement work, no rulers, and an empty alignment-line map held in a public field.
 */
package app.ui;

import java.util.Map;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.MeasureResult;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class EmptyCountsHolder implements MeasureResult {
    public final Map<AlignmentLine, Integer> countsByKey = MapsKt.emptyMap();

    @Override
    public final Map<AlignmentLine, Integer> getAlignmentLines() {
        return this.countsByKey;
    }

    @Override
    public final void placeChildren() {
    }

    @Override
    public final Function1 getRulers() {
        // Null means no ruler provider is supplied.
        return null;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return 0;
    }
}
