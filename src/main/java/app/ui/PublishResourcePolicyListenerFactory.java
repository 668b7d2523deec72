/*
 * Zero-argument factory that wraps the given publish resource service in a new
 * PublishResourcePolicyMemoryListener on every call to invoke, so every listener it makes shares
 * that one service instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.PublishResourceFirstPolicyServiceImpl;

import kotlin.jvm.functions.Function0;

public final class PublishResourcePolicyListenerFactory extends LambdaBase implements Function0<PublishResourcePolicyMemoryListener> {
    public final PublishResourceFirstPolicyServiceImpl service;

    public PublishResourcePolicyListenerFactory(PublishResourceFirstPolicyServiceImpl publishResourceFirstPolicyServiceImpl) {
        super(0);
        this.service = publishResourceFirstPolicyServiceImpl;
    }

    @Override
    public final PublishResourcePolicyMemoryListener invoke() {
        return new PublishResourcePolicyMemoryListener(this.service);
    }
}
