package app.ui;

/** A function of two values, java.util.function.BiFunction, under the name the files give it. */
public interface BiFunction2<T1, T2, R> extends java.util.function.BiFunction<T1, T2, R> {
}
