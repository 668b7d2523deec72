/*
 * Kotlin function reference that, when invoked, casts the bound receiver to BaseListModel, calls
 * isHasMore and returns the answer boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsHasMoreReference extends FunctionReferenceBase implements Function0 {
    public IsHasMoreReference(Object obj) {
        super(0, obj, SearchListModel.class, "isHasMore", "isHasMore()Z", 0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((BaseListModel) this.receiver).isHasMore());
    }
}
