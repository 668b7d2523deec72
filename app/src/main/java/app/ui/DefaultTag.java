/*
 * Stateless ChatTag implementation, shared through its single static INSTANCE.
 */
package app.ui;

public final class DefaultTag implements ChatTag {

    public static final DefaultTag INSTANCE = new DefaultTag();
}
