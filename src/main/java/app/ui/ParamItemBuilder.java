package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named by ParamItem2; it declares no members of its own.
 */
public final class ParamItemBuilder extends Message.Builder<ParamItem2, ParamItemBuilder> {
}
