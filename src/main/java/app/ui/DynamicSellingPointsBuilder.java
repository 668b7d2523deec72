/*
 * Wire builder for DynamicSellingPoints messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DynamicSellingPointsBuilder extends Message.Builder<DynamicSellingPoints, DynamicSellingPointsBuilder> {
}
