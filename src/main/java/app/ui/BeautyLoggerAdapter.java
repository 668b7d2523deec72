/*
 * Adapts BeautyLogger calls onto the Logger6 held by a BeautyPanelPresenter, so beauty messages
 * share that presenter's log output. Each method builds the text "BeautyLog:" followed by the
 * message and hands it to one Logger6 level method. The host's logger field is read on every call
 * rather than captured at construction.
 */
package app.ui;

import com.bytedance.creativex.recorder.beauty.BeautyPanelPresenter;

public final class BeautyLoggerAdapter implements BeautyLogger {
    public final BeautyPanelPresenter composerHost;
    public BeautyLoggerAdapter(BeautyPanelPresenter host) {
        this.composerHost = host;
    }
    @Override
    public final void info(String msg) {
        Logger6 logger = this.composerHost.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("BeautyLog");
        sb.append(':');
        logger.error(StringBuilderUtils.build(sb.append(msg)));
    }
    @Override
    public final void error(Throwable msg) {
        Logger6 logger = this.composerHost.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("BeautyLog");
        sb.append(':');
        logger.error(StringBuilderUtils.build(sb.append(msg)));
    }
    @Override
    public final void d(String msg) {
        Logger6 logger = this.composerHost.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("BeautyLog");
        sb.append(':');
        logger.d(StringBuilderUtils.build(sb.append(msg)));
    }
    @Override
    public final void i(String msg) {
        Logger6 logger = this.composerHost.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("BeautyLog");
        sb.append(':');
        logger.i(StringBuilderUtils.build(sb.append(msg)));
    }
    @Override
    public final void w(String msg) {
        Logger6 logger = this.composerHost.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("BeautyLog");
        sb.append(':');
        logger.w(StringBuilderUtils.build(sb.append(msg)));
    }
}
