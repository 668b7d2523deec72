/*
 * An option value wrapping an EmojiAsset; copy wraps inner.copy(), and it throws if inner is null.
 */
package app.ui;

public final class LottieParam implements CopyableSpec {
    public final EmojiAsset inner;

    public LottieParam(EmojiAsset inner) {
        this.inner = inner;
    }

    @Override
    public LottieParam copy() {
        return new LottieParam(inner.copy());
    }
}
