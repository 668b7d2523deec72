/*
 * Immutable parameters for opening a browser page: the target URL, browser config and display
 * flags, plus the router context and click payload that getRefer and getScene expose to the router
 * chain.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.feed.model.BrowserConfig;

/**
 * 浏览器页面参数
 */
public final class BrowserPayload extends ResultPayloadType {

    public final CRouterContext refer;

    public final CRouterClickPayload clickPayload;

    public final String url;
    /**
     * Nullable; the four-argument constructor leaves it null.
     */
    public final Integer index;
    public final BrowserConfig browserConfig;
    public final boolean hideToolbar;
    public final boolean showProgress;

    /**
     * Short form that defaults index to null, hideToolbar to true and showProgress to false.
     */
    public BrowserPayload(CRouterContext refer,
                          CRouterClickPayload clickPayload,
                          String url,
                          BrowserConfig browserConfig) {
        this(refer, clickPayload, url, null, browserConfig, true, false);
    }

    public BrowserPayload(CRouterContext refer,
                          CRouterClickPayload clickPayload,
                          String url,
                          Integer index,
                          BrowserConfig browserConfig,
                          boolean hideToolbar,
                          boolean showProgress) {
        this.refer = refer;
        this.clickPayload = clickPayload;
        this.url = url;
        this.index = index;
        this.browserConfig = browserConfig;
        this.hideToolbar = hideToolbar;
        this.showProgress = showProgress;
    }

    /**
     * Returns the click payload; when this is the first payload in a chain, RouterChainImpl reads
     * its refer and routerScene from here.
     */
    @Override
    public final CRouterClickPayload getScene() {
        return this.clickPayload;
    }

    @Override
    public final CRouterContext getRefer() {
        return this.refer;
    }


}
