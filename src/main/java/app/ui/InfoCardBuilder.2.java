/*
 * Builder type named by InfoCard2; build always returns null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class InfoCardBuilder extends Message.Builder<InfoCard2, InfoCardBuilder> {
    @Override
    public InfoCard2 build() {
        return null;
    }
}
