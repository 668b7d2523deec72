package app.ui;

import kotlin.jvm.functions.Function0;

// CommentHolderFactory: creates a SubscribeCardViewHolder for the source holder's card view.

public final class CommentHolderFactory2 extends Lambda implements Function0 {

    public final SpaceFeedViewHolder source;

    public CommentHolderFactory2(SpaceFeedViewHolder source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Each call makes a new holder around the source holder's cardView as it is at call time.
        return new SubscribeCardViewHolder(source.cardView);
    }
}
