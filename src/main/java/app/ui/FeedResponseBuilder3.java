/*
 * Builder type named in FeedResponse6's generic signature; it declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FeedResponseBuilder3 extends Message.Builder<FeedResponse6, FeedResponseBuilder3> {
}
