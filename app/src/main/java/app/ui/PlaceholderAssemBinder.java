package app.ui;

/**
 * 空的 ViewState 实现。
 */
public final class PlaceholderAssemBinder implements ViewState {
}
