/*
 * Defers building the bottom button's view until invoked, then delegates to the captured button
 * container.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

import kotlin.jvm.functions.Function0;

public final class BottomButtonViewSupplier extends LambdaBase implements Function0 {
    public final FeedBottomButtonContainer container;

    public BottomButtonViewSupplier(FeedBottomButtonContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final Object invoke() {
        return this.container.createButtonView();
    }
}
