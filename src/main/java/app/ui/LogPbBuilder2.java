package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in LogPb3's generic signature; it declares no members.
 */
public final class LogPbBuilder2 extends Message.Builder<LogPb3, LogPbBuilder2> {
}
