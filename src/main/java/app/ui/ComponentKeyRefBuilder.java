package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in ComponentKeyRef's generic signature. It declares no members.
 */
public final class ComponentKeyRefBuilder extends Message.Builder<ComponentKeyRef, ComponentKeyRefBuilder> {
}
