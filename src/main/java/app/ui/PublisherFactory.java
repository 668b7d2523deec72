/*
 * Factory function that builds a new ArticleStickerDelegate2 for its owning service on each call;
 * the service casts the result to its ArticlePublisher.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PublisherFactory extends LambdaBase implements Function0 {

    public final ArticleStickerServiceImpl owner;

    @Override
    public final Object invoke() {
        return new ArticleStickerDelegate2(owner);
    }

    public PublisherFactory(ArticleStickerServiceImpl owner) {
        super(0);
        this.owner = owner;
    }

}
