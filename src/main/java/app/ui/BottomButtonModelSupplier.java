/*
 * Defers building the bottom button's model until invoked, then delegates to the captured button
 * container.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

import kotlin.jvm.functions.Function0;

public final class BottomButtonModelSupplier extends LambdaBase implements Function0 {
    public final FeedBottomButtonContainer container;

    public BottomButtonModelSupplier(FeedBottomButtonContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final Object invoke() {
        return this.container.createButtonModel();
    }
}
