/*
 * Empty Wire builder type that only fixes the generic parameters for IdentityInfo4.
 */
package app.ui;

import com.squareup.wire.Message;

public final class IdentityInfoBuilder extends Message.Builder<IdentityInfo4, IdentityInfoBuilder> {
}
