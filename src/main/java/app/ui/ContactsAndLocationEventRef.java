/*
 * Adapts a ContactsAndLocationVM as a function reference to processEvent. An event carrying a
 * context opens the contacts and location page with the source "settings_page"; any other event
 * throws NoWhenBranchException.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ContactsAndLocationVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 通讯录与位置单元格事件的函数引用
public final class ContactsAndLocationEventRef extends FunctionReferenceBase implements Function1 {
    public ContactsAndLocationEventRef(Object o) {
        // The reference metadata names processEvent, yet invoke calls openContactsAndLocation
        // itself instead of going through that method.
        super(1, o, ContactsAndLocationVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/content/cell/ContactsAndLocationCellEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ContactsAndLocationEvent event = (ContactsAndLocationEvent) p1;
        ContactsAndLocationVM contactsAndLocationVM = (ContactsAndLocationVM) this.receiver;
        // Null events fail instanceof and throw here as well.
        if (!(event instanceof ContactsAndLocationEventContext)) {
            throw new NoWhenBranchException();
        }
        contactsAndLocationVM.openContactsAndLocation(((ContactsAndLocationEventContext) event).context, "settings_page");
        return Unit.INSTANCE;
    }
}
