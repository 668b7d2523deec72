/*
 * Gathers six LayoutArray arguments into a read-only map keyed "1" to "6" in argument order, the
 * largest of these fixed-size builders.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutArray;

import java.util.AbstractMap.SimpleEntry;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class LayoutMap6Builder {

    static public Map buildLayoutMap(LayoutArray layoutArray1, LayoutArray layoutArray2,
    LayoutArray layoutArray3, LayoutArray layoutArray4, LayoutArray layoutArray5, LayoutArray layoutArray6) {
    // The six keys are distinct literals, so toMap never reports a duplicate. A null argument
    // throws NullPointerException before any map exists, and changes to the returned map throw
    // UnsupportedOperationException.
    return Collections.unmodifiableMap(Stream.of(
            new SimpleEntry<>("1",layoutArray1),
            new SimpleEntry<>("2", layoutArray2),
            new SimpleEntry<>( "3", layoutArray3),
            new SimpleEntry<>("4", layoutArray4),
            new SimpleEntry<>("5", layoutArray5),
            new SimpleEntry<>("6", layoutArray6))
           .collect(Collectors. toMap(entry -> Objects.requireNonNull(entry.getKey()),
                                      entry -> Objects.requireNonNull(entry.getValue())
                   )
           )
    );
    }

}
