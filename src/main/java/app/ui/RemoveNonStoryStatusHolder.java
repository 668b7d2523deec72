/*
 * Holds RemoveNonStoryStatusFlag wrapped in a LazyValue for shared reads.
 */
package app.ui;

public final class RemoveNonStoryStatusHolder {

    public static final LazyValue removeNonStoryStatusLazy = LazyFactory2.create(new RemoveNonStoryStatusFlag());
}
