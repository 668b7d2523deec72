/*
 * Page source base that holds a ListConfig. new BasePageSource() calls this(0), which ignores its
 * int and calls this(new ListConfig()), so each such instance gets its own default config.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.config.PowerPageSource;

public abstract class BasePageSource<T> extends PowerPageSource<T> {
    public final ListConfig config;

    public BasePageSource(ListConfig listConfig) {
        this.config = listConfig;
    }

    public BasePageSource(int i) {
        this(new ListConfig());
    }

    public BasePageSource() {
        this(0);
    }
}
