/*
 * Exposes author_name_empty_opt through a DeferredValue2 built from AuthorNameEmptyOptFlag;
 * isAuthorNameEmptyOpt() unboxes the value it yields for callers.
 */
package app.ui;

    public final class AuthorNameEmptyOptHolder {
        public static final DeferredValue2 authorNameEmptyOpt;

        static {
            authorNameEmptyOpt = LazyFactory2.lazy(new AuthorNameEmptyOptFlag());
        }

        public static boolean isAuthorNameEmptyOpt() {
            return ((Boolean) authorNameEmptyOpt.getValue()).booleanValue();
        }
    }
