/*
 * Named dispatch check that returns a pass flag paired with a measured value.
 */
package app.ui;

import kotlin.Pair;

public interface DispatchCondition {
    String getName();

    Pair<Boolean, ?> check();
}
