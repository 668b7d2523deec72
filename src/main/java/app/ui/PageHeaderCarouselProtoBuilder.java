package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to PageHeaderCarouselProto; it declares no members itself.
 */
public final class PageHeaderCarouselProtoBuilder extends Message.Builder<PageHeaderCarouselProto, PageHeaderCarouselProtoBuilder> {
}
