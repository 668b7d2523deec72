/*
 * Takes a quota list and an error value. It stores the list on the assem and then emits the list
 * through quotaSubject; the error argument is never read.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcProgressAssem;

import java.util.List;

public final class ProgressQuotaResultAcceptor<T1, T2> implements BiConsumerAction {
    public final ProfileAigcProgressAssem assem;

    public ProgressQuotaResultAcceptor(ProfileAigcProgressAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void accept(Object obj, Object th) {
        List list = (List) obj;
        // The field is assigned before onNext, so subscribers that read quotaList see the new
        // list.
        this.assem.quotaList = list;
        this.assem.quotaSubject.onNext(list);
    }
}
