/*
 * Function1 bound to a receiver object; invoke ignores its argument, requires the receiver to be
 * non-null and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactClickAction extends FunctionReferenceBase implements Function1 {
    public ContactClickAction(Object obj) {
        super(1, obj, ContactActions.class, "onClick", "onClick(Lcom/ss/android/ugc/aweme/im/contacts/api/model/IMContact;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.receiver.getClass();
        return Unit.INSTANCE;
    }
}
