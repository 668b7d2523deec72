/*
 * Builds a read-only map from four LayoutArray arguments, keyed "1" to "4" by position, so the
 * layout for slot n is found with get("n").
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutArray;

import java.util.AbstractMap.SimpleEntry;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class LayoutMap4Builder {

    static public Map buildLayoutMap(LayoutArray layoutArray1, LayoutArray layoutArray2, LayoutArray layoutArray3, LayoutArray layoutArray4) {
        // Each value passes through requireNonNull, so all four arguments must be non-null; the
        // map is wrapped as unmodifiable, so callers cannot add, remove or replace a slot.
        return Collections.unmodifiableMap(Stream.of(
                        new SimpleEntry<>("1",layoutArray1),
                        new SimpleEntry<>("2", layoutArray2),
                        new SimpleEntry<>( "3", layoutArray3),
                        new SimpleEntry<>("4", layoutArray4))
                .collect(Collectors. toMap(entry -> Objects.requireNonNull(entry.getKey()),
                                entry -> Objects.requireNonNull(entry.getValue())
                        )
                )
        );
    }

}
