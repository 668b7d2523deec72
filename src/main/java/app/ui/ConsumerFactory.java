/*
 * Factory function that builds a new SchemaRouter3 on each call; the service casts the result to
 * its ArticleStickerConsumer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConsumerFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new SchemaRouter3();
    }

    public ConsumerFactory() {
        super(0);
    }
}
