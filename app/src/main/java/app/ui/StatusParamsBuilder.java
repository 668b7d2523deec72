/*
 * Zero-argument Kotlin function that builds a fresh params map from the captured status, scene and
 * uri each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusParamsBuilder extends Lambda implements Function0 {
    public final boolean status;
    public final String scene;
    public final String uri;

    public StatusParamsBuilder(boolean status, String scene, String uri) {
        super(0);
        this.status = status;
        this.scene = scene;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putObject(Boolean.valueOf(this.status), "status");
        builder.putSanitized("scene", this.scene);
        builder.putSanitized("uri", this.uri);
        // Returns the builder's params, not the builder; scene and uri go through putSanitized,
        // and status is boxed.
        return builder.params;
    }
}
