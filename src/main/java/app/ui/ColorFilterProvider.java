/*
 * A KeyedProvider whose getKey() always returns the shared ColorFilterKey instance, fixed in the
 * constructor.
 */
package app.ui;

public final class ColorFilterProvider extends
                                       KeyedProvider {
    public final ColorFilterKey key;

    public ColorFilterProvider() {
        this.key = ColorFilterKey.INSTANCE;
    }

    @Override
    public final LazyProvider2<String> getKey() {
        return this.key;
    }
}
