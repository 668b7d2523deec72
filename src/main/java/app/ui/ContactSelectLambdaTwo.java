/*
 * Reducer that builds select items from the captured query, contacts and status map, then returns
 * a copy of the incoming EditShareState holding them. Compared with ContactSelectLambdaOne,
 * expanded goes in the third slot and false in the sixth, and 176 is passed where One passes 144.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.vm.ContactSelectVM;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ContactSelectLambdaTwo extends LambdaBase implements Function1 {
    public final ContactSelectVM vm;
    public final List<IMContact> contacts;
    public final Map<String, SendStatus> contactStatusMap;
    public final String query;
    public final boolean loading;
    public final int count;
    public final boolean expanded;

    @Override
    public final Object invoke(Object obj) {
        EditShareState state = (EditShareState) obj;
        // The query goes to buildSelectItems as captured; this reducer adds no trimming or null
        // check of its own.
        List results = vm.buildSelectItems(query, contacts, contactStatusMap);

        return EditShareState.copy$default(state,
            results, loading, expanded, count, null, false, true, 176);
    }

    /**
     * Takes expanded before count, the reverse of ContactSelectLambdaOne's parameter order.
     */
    public ContactSelectLambdaTwo(ContactSelectVM vm, List<? extends IMContact> contacts,
            Map<String, ? extends SendStatus> contactStatusMap, String query, boolean loading, boolean expanded,
            int count) {
        this.vm = vm;
        this.contacts = (List<IMContact>) contacts;
        this.contactStatusMap = (Map<String, SendStatus>) contactStatusMap;
        this.query = query;
        this.loading = loading;
        this.expanded = expanded;
        this.count = count;
        super(1);
    }
}
