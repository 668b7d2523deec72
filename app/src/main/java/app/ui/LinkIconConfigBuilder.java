/*
 * Builds a new LinkIconConfig whose fields are all null, because the builder holds no values.
 */
package app.ui;

import com.squareup.wire.Message;

// 一些“链接”配置
public final class LinkIconConfigBuilder extends Message.Builder<LinkIconConfig, LinkIconConfigBuilder> {
    @Override
    public LinkIconConfig build() {
        return new LinkIconConfig();
    }
}
