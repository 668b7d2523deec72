package app.ui;

// Casts object to SceneBase (E variant)
public final class ItemCastMapperE<T, R> implements ResultMapper<T, R> {
    
    /**
     * Shared stateless instance, reused for every type argument.
     */
    public static final ItemCastMapperE<?, ?> INSTANCE = new ItemCastMapperE<>();
    
    @Override
    public R apply(T obj) {
        // Null passes through; a non-SceneBase throws ClassCastException.
        return (R) (SceneBase) obj;
    }
}
