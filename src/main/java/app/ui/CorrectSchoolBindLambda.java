/*
 * Coroutine body run when a school cell is bound; it reads the cell's state through its control
 * property and starts two collections in the given scope. One maps each school value through
 * CorrectSchoolInfoLambda together with the bound school info. The other feeds each enabled value
 * to CellEnabledLambda, which toggles the cell view. create stores the scope argument in data, and
 * invoke runs the body at once.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.verifyschool.CorrectSchoolCell;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.school.verifyschool.CorrectSchoolCell$onBindItemView$2", f = "CorrectSchoolCell.kt", l = {}, m = "invokeSuspend")
public final class CorrectSchoolBindLambda extends SuspendLambda implements Function2 {

    // The receiver passed to create; invokeSuspend casts it to CollectorScope and launches both
    // collections in it, so both belong to that scope.
    public Object data;

    public final CorrectSchoolCell cell;

    // The school given at bind time, passed to each CorrectSchoolInfoLambda along with the flow's
    // values.
    public final CorrectSchool schoolInfo;

    public CorrectSchoolBindLambda(CorrectSchoolCell correctSchoolCell, CorrectSchool correctSchool, Continuation<? super CorrectSchoolBindLambda> continuation) {
        super(2, (Continuation) continuation);
        this.cell = correctSchoolCell;
        this.schoolInfo = correctSchool;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CorrectSchoolBindLambda correctSchoolBindLambda = new CorrectSchoolBindLambda(this.cell, this.schoolInfo, (Continuation) continuation);
        correctSchoolBindLambda.data = obj;
        return (Continuation<Unit>) (Continuation) correctSchoolBindLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope create = (CoroutineScope) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return create.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CorrectSchoolCell@23ac.onBindItemView$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CollectorScope coroutineScope = (CollectorScope) this.data;
        CorrectSchoolCell correctSchoolCell = this.cell;
        // Reads the cell's state through control; if it is null, or its school flow is null, no
        // school collection starts.
        SchoolCellState schoolCellState = (SchoolCellState) correctSchoolCell.control.getValue(correctSchoolCell, CorrectSchoolCell.properties[0]);
        if (schoolCellState != null) {
            ValueHolder7<CorrectSchool> schoolFlow = schoolCellState.getSchoolFlow();
            if (schoolFlow != null) {
                CorrectSchoolInfoLambda correctSchoolInfoLambda = new CorrectSchoolInfoLambda(this.cell, this.schoolInfo, null);
                FlowUtils.collectIn(new MappedFlow6(correctSchoolInfoLambda, schoolFlow), coroutineScope);
            }
        }
        CorrectSchoolCell correctSchoolCell2 = this.cell;
        // The state is read again, not reused; the same null checks guard the enabled collection,
        // so either collection can start without the other.
        SchoolCellState schoolCellState2 = (SchoolCellState) correctSchoolCell2.control.getValue(correctSchoolCell2, CorrectSchoolCell.properties[0]);
        if (schoolCellState2 != null) {
            ValueHolder7 isEnabled = schoolCellState2.isEnabled();
            if (isEnabled != null) {
                // Passed with a null continuation; CellEnabledLambda.create later builds a fresh
                // instance holding each Boolean it is given.
                CellEnabledLambda cellEnabledLambda = new CellEnabledLambda(this.cell, null);
                FlowUtils.collectIn(new MappedFlow6(cellEnabledLambda, isEnabled), coroutineScope);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CorrectSchoolCell@23ac.onBindItemView$2");
        return unit;
    }
}
