/*
 * QuadFunction singleton that packs its four arguments, in order, into a Tuple4.
 */
package app.ui;

public final class QuadCreator<T1, T2, T3, T4, R> implements QuadFunction {
    public static final QuadCreator INSTANCE = new QuadCreator();

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        return new Tuple4(obj, obj2, obj3, obj4);
    }
}
