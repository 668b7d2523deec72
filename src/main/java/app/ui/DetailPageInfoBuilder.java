/*
 * Wire builder for DetailPageInfo messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DetailPageInfoBuilder extends Message.Builder<DetailPageInfo, DetailPageInfoBuilder> {
}
