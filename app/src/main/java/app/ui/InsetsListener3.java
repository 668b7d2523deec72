package app.ui;

/** A view's window insets listener, androidx's OnApplyWindowInsetsListener, under the name the files give it. */
public interface InsetsListener3 extends androidx.core.view.OnApplyWindowInsetsListener {
}
