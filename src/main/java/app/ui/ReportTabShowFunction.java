/*
 * Runs a tab report callback for the receiving SystemNotificationListViewModel unless the tab is
 * null or already in its reportedTabs set; before the callback the tab is added to the titleText
 * set.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.sysnotice.vm.SystemNotificationListViewModel;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportTabShowFunction extends FunctionReferenceBase implements Function2 {
    @Override
    public final Object invoke(Object tab, Object callback) {
        Function0 function0 = (Function0) callback;
        SystemNotificationListViewModel systemNotificationListViewModel = (SystemNotificationListViewModel) this.receiver;
        systemNotificationListViewModel.getClass();
        // A null tab returns at once, so neither set is touched and the callback does not run.
        if (tab == null || ((CopyOnWriteArraySet) systemNotificationListViewModel.reportedTabs.getValue()).contains(tab)) return Unit.INSTANCE;
        ((CopyOnWriteArraySet) systemNotificationListViewModel.titleText.getValue()).add(tab);
        // The callback runs on the caller's thread after the set update, with no value passed in.
        function0.invoke();
        return Unit.INSTANCE;
    }

    public ReportTabShowFunction(Object p1) {
        super(2, p1, SystemNotificationListViewModel.class, "reportTabShowEvent", "reportTabShowEvent(Ljava/lang/String;Lkotlin/jvm/functions/Function0;)V", 0);
    }
}
