/*
 * Kotlin zero-argument function that, when invoked, only builds and returns a message naming the
 * preloadName and scene it was created with.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreloadActionInvoker extends Lambda implements Function0 {
    public final String preloadName;
    public final String scene;

    public PreloadActionInvoker(String preloadName, String scene) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.preloadName = preloadName;
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("real action invoke dispatched preloadName=");
        stringBuilder.append(this.preloadName);
        stringBuilder.append(", scene=");
        stringBuilder.append(this.scene);
        return StringBuilderUtils.build(stringBuilder);
    }
}
