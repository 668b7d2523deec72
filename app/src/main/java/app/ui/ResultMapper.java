package app.ui;

/** Maps a result to another, java.util.function.Function, under the name the files give it. */
public interface ResultMapper<T, R> extends java.util.function.Function<T, R> {
}
