/*
 * Suspend-lambda body for the assem's parent-view-created step. create builds a new instance bound
 * to the same assem and the given continuation, and invoke creates one and runs it at once.
 * invokeSuspend rethrows a failed result, stores the tab panel from IMFAbility on the assem,
 * removes the assem as a panel callback, attaches the assem as the panel's parent, and registers a
 * SpecActPanelCallback with XTabPanelAbility. The work is wrapped in a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.XTabPanelAbility;
import com.ss.android.ugc.aweme.main.assems.mainfragment.IMFAbility;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFUGAssem;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@_0myo(c = "com.ss.android.ugc.aweme.main.assems.mainfragment.MFUGAssem$onParentViewCreated$5", f = "MFUGAssem.kt", l = {}, m = "invokeSuspend")
public final class OnParentViewCreatedCoroutine extends _0mlP implements Function2 {
    public final MFUGAssem assem;

    public OnParentViewCreatedCoroutine(MFUGAssem assem, _03KS<? super OnParentViewCreatedCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.assem = assem;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        OnParentViewCreatedCoroutine coroutine = new OnParentViewCreatedCoroutine(this.assem, (_03KS) continuation);
        return (_03KS<Unit>) (_03KS) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each invoke runs a new instance instead of this one, so every call has its own
        // continuation.
        return ((ContinuationBase) (Object) this.create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MFUGAssem@141a.onParentViewCreated$5");
        _07td.LJFF();
        // Rethrows a failed result before the assem is touched; if it throws, the trace section is
        // not ended.
        ResultUtils.throwOnFailure(result);
        MFUGAssem target = this.assem;
        IMFAbility ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), IMFAbility.class, null);
        if (ability == null) {
            // With no IMFAbility in scope, any panel already on the assem is replaced with null,
            // so the two steps below are skipped.
            target.tabPanel = null;
        }
        else {
            target.tabPanel = ability.getTabPanel();
        }

        MFUGAssem callbackOwner = this.assem;
        TabPanel2 panel = callbackOwner.tabPanel;
        if (panel != null) {
            // The assem is passed as the SectionListener to remove.
            panel.removePanelCallback(callbackOwner);
        }

        MFUGAssem parent = this.assem;
        TabPanel2 parentPanel = parent.tabPanel;
        if (parentPanel != null) {
            // Runs after the removal above, against the same panel field.
            parentPanel.attachParent(parent);
        }

        XTabPanelAbility tabPanelAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), XTabPanelAbility.class, null);
        if (tabPanelAbility != null) {
            // A new callback object is passed on each run; its expand and collapse events update
            // the special-activity service.
            tabPanelAbility.addPanelListener(new SpecActPanelCallback());
        }

        // Paired with the begin call at the top of invokeSuspend.
        TraceLogger.end("MFUGAssem@141a.onParentViewCreated$5");
        return Unit.INSTANCE;
    }
}
