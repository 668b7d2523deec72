package app.ui;

/**
 * Associates a class with the converter for its comment tray view model.
 */
public interface HandlerRegistry4 {
    void registerConverter(Class cls, CommentTrayViewModelConverter commentTrayViewModelConverter);
}
