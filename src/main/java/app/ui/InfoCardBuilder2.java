package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for InfoCard3's Message signature. It declares no members.
 */
public final class InfoCardBuilder2
        extends Message.Builder<InfoCard3, InfoCardBuilder2> {
}
