/*
 * Mapper that ignores its input and always returns Boolean.TRUE, shared through INSTANCE.
 */
package app.ui;

/**
 * 对任意输入都返回 true
 */
public final class AlwaysTrueMapper<I, O> implements Mapper {
    public static final AlwaysTrueMapper INSTANCE = new AlwaysTrueMapper<>();

    @Override
    public final Object apply(Object i) {
        return Boolean.TRUE;
    }
}
