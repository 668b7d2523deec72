package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for InstallmentInfo4; declares no fields or methods here.
 */
public final class InstallmentInfo4Builder extends Message.Builder<InstallmentInfo4, InstallmentInfo4Builder> {
}
