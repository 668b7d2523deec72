/*
 * A zero-argument function that builds the activity status updater's configuration. The
 * configuration takes the updater's source tag, fixed boolean options, and one-element sets naming
 * the updater and decorator classes.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class ImB2cInfoSupplier extends LambdaBase implements Function0 {
    public final ActivityStatusUpdater this$0;

    @Override
    public final Object invoke() {
        // A new configuration object is built on every call, reading the source tag at that
        // moment.
        return new ChatListUpdaterConfig(this.this$0.sourceTag, false, false, true, false, true, false, Collections.singleton(ClassReferences.of(ActivityStatusUpdater.class)), Collections.singleton(ClassReferences.of(ActivityStatusDecorator.class)), 86);
    }

    public ImB2cInfoSupplier(ActivityStatusUpdater $super) {
        super(0);
        this.this$0 = $super;
    }
}
