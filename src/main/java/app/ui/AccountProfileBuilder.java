/*
 * Wire builder type bound to AccountProfile; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AccountProfileBuilder extends Message.Builder<AccountProfile, AccountProfileBuilder> {
}
