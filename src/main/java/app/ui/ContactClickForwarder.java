/*
 * Click callback bound to a ContactListAdapter: each call passes the contact straight to the
 * adapter's onContactClick.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactClickForwarder extends FunctionReferenceBase implements Function1 {
    public ContactClickForwarder(Object obj) {
        super(1, obj, ContactListAdapter.class, "onClick", "onClick(Lcom/ss/android/ugc/aweme/im/contacts/api/model/IMContact;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Function1 function1 = ((ContactListAdapter) this.receiver).onContactClick;
        // A null onContactClick turns the click into a no-op that still returns Unit.
        if (function1 != null) {
            function1.invoke(obj);
        }
        return Unit.INSTANCE;
    }
}
