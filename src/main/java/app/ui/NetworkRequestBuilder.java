/*
 * Fluent builder whose setters return the builder and whose build method yields a ServiceFactory7.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;

public interface NetworkRequestBuilder {
    NetworkRequestBuilder withPartner(NetworkPartner partner);

    NetworkRequestBuilder withConfig(Interceptor interceptor);

    ServiceFactory7 build();
}
