/*
 * A link text source whose text cannot be changed: setText does nothing, and getText returns the
 * interceptor's fallback text ("" if null) while its view is visible, and otherwise whatever
 * LinkSource returns.
 */
package app.ui;

public final class BioLinkText extends LinkSource {
    public final WebLayerInterceptor interceptor;

    public BioLinkText(String str, WebLayerInterceptor interceptor) {
        super(str);
        this.interceptor = interceptor;
    }

    @Override // app.ui.LinkSource
    public final void setText(String str) {
    }

    @Override // app.ui.LinkSource
    public final String getText() {
        if (this.interceptor.isViewVisible()) {
            String str = this.interceptor.fallbackText;
            return str == null ? "" : str;
        }
        return super.getText();
    }
}
