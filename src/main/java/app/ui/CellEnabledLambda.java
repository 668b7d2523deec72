/*
 * Coroutine step that pushes each enabled value from a flow onto the cell's view as its enabled
 * state. create copies the Boolean argument into a fresh instance's enabled field. invoke builds
 * that instance and runs invokeSuspend at once. invokeSuspend then applies the flag to
 * cell.cellView between trace markers.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.verifyschool.CorrectSchoolCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.school.verifyschool.CorrectSchoolCell$onBindItemView$2$2", f = "CorrectSchoolCell.kt", l = {}, m = "invokeSuspend")
public final class CellEnabledLambda extends SuspendLambda implements Function2 {

    // Set by create from the Boolean it is given; read only by invokeSuspend.
    public boolean enabled;

    public final CorrectSchoolCell cell;

    public CellEnabledLambda(CorrectSchoolCell correctSchoolCell, Continuation<? super CellEnabledLambda> continuation) {
        super(2, (Continuation) continuation);
        this.cell = correctSchoolCell;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CellEnabledLambda cellEnabledLambda = new CellEnabledLambda(this.cell, (Continuation) continuation);
        cellEnabledLambda.enabled = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) cellEnabledLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CoroutineScope create = (CoroutineScope) (Object) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return create.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CorrectSchoolCell@23ac.onBindItemView$2$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the resumed result is a failure, so a failed resume never reaches the view.
        ResultUtils.throwOnFailure(obj);
        boolean z = this.enabled;
        CellView cellView = this.cell.cellView;
        // When cellView is null, the update is skipped and the value is dropped.
        if (cellView != null) {
            cellView.setCellEnabled(z);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CorrectSchoolCell@23ac.onBindItemView$2$2");
        return unit;
    }
}
