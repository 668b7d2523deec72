/*
 * Zero-argument function whose invoke returns a new immutable one-element list holding
 * CameraStatusTemplate.DefaultKey.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class MessageSingletonListProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return Collections.singletonList(CameraStatusTemplate.DefaultKey);
    }

    public MessageSingletonListProvider() {
        super(0);
    }
}
