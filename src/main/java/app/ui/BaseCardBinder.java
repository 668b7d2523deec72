/*
 * Abstract binder typed by its own params type, with hooks to bind a search action, register a
 * binder function per class reference, and expose the params.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public abstract class BaseCardBinder<T extends ParamsProvider3<T>> {
    public abstract void bind(SearchAction2 searchAction);

    public abstract void bindType(KClassRef2 kClassRef, Function2 binder);

    public abstract T getParams();
}
