package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for InstallmentInfo4; it builds an empty message.
 */
public final class InstallmentInfo4Builder extends Message.Builder<InstallmentInfo4, InstallmentInfo4Builder> {
    @Override
    public InstallmentInfo4 build() {
        return new InstallmentInfo4();
    }
}
