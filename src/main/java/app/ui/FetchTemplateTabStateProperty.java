/*
 * Singleton property reference to fetchTemplateTabState on TakoImageTemplateTabRefreshState. get
 * casts the receiver and reads the field directly, so a receiver of another type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FetchTemplateTabStateProperty extends PropertyReference1Impl {
    public static final FetchTemplateTabStateProperty INSTANCE =
            new FetchTemplateTabStateProperty();


    public FetchTemplateTabStateProperty() {
        // The name and getter signature given here are what reflection reports for this property.
        super(TakoImageTemplateTabRefreshState.class, "fetchTemplateTabState", "getFetchTemplateTabState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public Object get(Object receiver) {
        return ((TakoImageTemplateTabRefreshState) receiver).fetchTemplateTabState;
    }
}
