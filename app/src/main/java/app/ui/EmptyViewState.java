/*
 * Field-less BaseFansEvent offered as the single shared INSTANCE.
 */
package app.ui;

/**
 * 空视图状态
 */
public final class EmptyViewState extends BaseFansEvent {
    public static final EmptyViewState INSTANCE = new EmptyViewState();
}
