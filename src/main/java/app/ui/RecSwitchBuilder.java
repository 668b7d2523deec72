package app.ui;

import com.squareup.wire.Message;

/**
 * Only fills the builder type slot of RecSwitch; declares no members.
 */
public final class RecSwitchBuilder extends Message.Builder<RecSwitch, RecSwitchBuilder> {

}
