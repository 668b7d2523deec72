/*
 * Packs two LayoutArray values into a read-only map under the keys "1" and "2", so
 * buildLayoutMap(a, b) gives {"1"=a, "2"=b}.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutArray;

import java.util.AbstractMap.SimpleEntry;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class LayoutMap2Builder {

    static public Map buildLayoutMap(LayoutArray layoutArray1, LayoutArray layoutArray2) {
        // requireNonNull makes a null argument throw NullPointerException instead of returning a
        // map with a missing value, and toMap never meets a duplicate because the keys are fixed
        // and distinct.
        return Collections.unmodifiableMap(Stream.of(
                        new SimpleEntry<>("1",layoutArray1),
                        new SimpleEntry<>("2", layoutArray2))
                .collect(Collectors. toMap(entry -> Objects.requireNonNull(entry.getKey()),
                                entry -> Objects.requireNonNull(entry.getValue())
                        )
                )
        );
    }

}
