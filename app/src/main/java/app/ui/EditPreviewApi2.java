package app.ui;

/** The editor's preview, as the edit views that extend it see it. */
public interface EditPreviewApi2 {
}
