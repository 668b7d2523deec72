/*
 * Runs a report callback for a notice only when its id is not yet in the view model's titleText
 * set, then records the id there before invoking the callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notification.sysnotice.vm.SystemNotificationListViewModel;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportItemShowFunction extends FunctionReferenceBase implements Function2 {
    @Override
    public final Object invoke(Object notice, Object callback) {
        BaseNotice baseNotice = (BaseNotice) notice;
        Function0 function0 = (Function0) callback;
        SystemNotificationListViewModel systemNotificationListViewModel = (SystemNotificationListViewModel) this.receiver;
        systemNotificationListViewModel.getClass();
        // A notice without an id, or with an empty one, is never recorded and never reported.
        if (baseNotice.nid == null) return Unit.INSTANCE;
        if (baseNotice.nid.length() == 0 || ((CopyOnWriteArraySet) systemNotificationListViewModel.titleText.getValue()).contains(baseNotice.nid)) return Unit.INSTANCE;
        ((CopyOnWriteArraySet) systemNotificationListViewModel.titleText.getValue()).add(baseNotice.nid);
        // E.g. two calls with nid "7": the first adds it and runs the callback, the second finds
        // it in the set and returns.
        function0.invoke();
        return Unit.INSTANCE;
    }

    public ReportItemShowFunction(Object p1) {
        super(2, p1, SystemNotificationListViewModel.class, "reportItemShowEvent", "reportItemShowEvent(Lcom/ss/android/ugc/aweme/notice/repo/list/bean/MusNotice;Lkotlin/jvm/functions/Function0;)V", 0);
    }
}
