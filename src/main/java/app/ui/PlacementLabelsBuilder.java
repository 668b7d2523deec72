/*
 * Wire builder for PlacementLabels messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PlacementLabelsBuilder extends Message.Builder<PlacementLabels, PlacementLabelsBuilder> {
}
