package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in ComponentRef2's generic signature. It declares no members.
 */
public final class ComponentRefBuilder2 extends Message.Builder<ComponentRef2, ComponentRefBuilder2> {
}
