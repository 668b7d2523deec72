/*
 * Wire builder type paired with PaidVideoInfo; it declares no fields or methods of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ModelBuilder2 extends Message.Builder<PaidVideoInfo, ModelBuilder2> {
}
