/*
 * State reducer that rebuilds the select-item list from captured contacts and statuses and returns
 * a copy of the given EditShareState holding it. Unlike ContactSelectLambdaTwo, it passes an empty
 * query and puts expanded in the sixth copy slot, with false in the third.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.vm.ContactSelectVM;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ContactSelectLambdaOne extends LambdaBase implements Function1 {
    public final ContactSelectVM vm;
    public final List<IMContact> contacts;
    public final Map<String, SendStatus> contactStatusMap;
    public final boolean loading;
    public final int count;
    public final boolean expanded;

    @Override
    public final Object invoke(Object obj) {
        EditShareState state = (EditShareState) obj;
        // Arguments are positional; the trailing 144 is passed to copy$default as given, and
        // reordering silently changes which state fields receive which values.
        return EditShareState.copy$default(state,
            vm.buildSelectItems("", contacts, contactStatusMap), loading, false, count, null,
            expanded, true, 144);
    }

    public ContactSelectLambdaOne(ContactSelectVM vm, List<? extends IMContact> contacts,
            Map<String, ? extends SendStatus> contactStatusMap, boolean loading, int count, boolean expanded) {
        this.vm = vm;
        this.contacts = (List<IMContact>) contacts;
        this.contactStatusMap = (Map<String, SendStatus>) contactStatusMap;
        this.loading = loading;
        this.count = count;
        this.expanded = expanded;
        super(1);
    }
}
