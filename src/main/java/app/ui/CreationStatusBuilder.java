package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in CreationStatus's generic signature. It declares no members.
 */
public final class CreationStatusBuilder extends Message.Builder<CreationStatus, CreationStatusBuilder> {
}
