package app.ui;

import com.squareup.wire.Message;

/**
 * Only fills the builder type slot of ReleaseInfo; declares no members.
 */
public final class ReleaseInfoBuilder extends Message.Builder<ReleaseInfo, ReleaseInfoBuilder> {

}
