/*
 * Abstract page source base that keeps the LoaderConfig given at construction in a final field.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.config.PowerPageSource;

public abstract class DelegatingPageSource<T> extends PowerPageSource<T> {
    public final LoaderConfig loader;

    public DelegatingPageSource(LoaderConfig loaderConfig) {
        this.loader = loaderConfig;
    }
}
