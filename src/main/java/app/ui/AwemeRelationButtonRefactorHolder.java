/*
 * Wraps the relation button refactor provider in LazyFactory2.lazy as a DeferredValue2.
 */
package app.ui;

public final class AwemeRelationButtonRefactorHolder {
    public static final DeferredValue2 refactorFlagLazy =
            LazyFactory2.lazy(new AwemeRelationButtonRefactorProvider());
}
