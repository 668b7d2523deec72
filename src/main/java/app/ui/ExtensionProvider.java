/*
 * Wraps a single WebViewExtension and returns it from getExtension, fitting it to the
 * ExtensionProviderBase contract.
 */
package app.ui;

public final class ExtensionProvider extends ExtensionProviderBase {
    public final WebViewExtension extension;

    public ExtensionProvider(WebViewExtension extension) {
        this.extension = extension;
    }

    @Override
    public final ExtensionBase2<?> getExtension() {
        return this.extension;
    }
}
