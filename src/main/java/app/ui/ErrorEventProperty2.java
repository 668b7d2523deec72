/*
 * Exposes the errorEvent field of AddYoursDetailPageState as a shared property reference, and get
 * casts its argument and reads the field directly.
 */
package app.ui;

public final class ErrorEventProperty2 extends PropertyReference {
    public static final ErrorEventProperty2 INSTANCE = new ErrorEventProperty2();

    public ErrorEventProperty2() {
        super(AddYoursDetailPageState.class, "errorEvent", "getErrorEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AddYoursDetailPageState) obj).errorEvent;
    }
}
