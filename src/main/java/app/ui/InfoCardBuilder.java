/*
 * Wire builder for InfoCard messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class InfoCardBuilder extends Message.Builder<InfoCard, InfoCardBuilder> {
}
