/*
 * A no-argument function that looks up CellContextData through the cell logic component's
 * supervisor and returns its state. When either the data or its state is missing, it returns a
 * fresh CellContextState rather than null; with the debug flag on, it also reports the miss and
 * sets the cell name to cell_unknown.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent;

import kotlin.jvm.functions.Function0;

public final class CellHierarchyDataProvider2 extends Lambda implements Function0 {

	public final BaseCellLogicComponent cellLogicComponent;

	public CellHierarchyDataProvider2(BaseCellLogicComponent cellLogicComponent) {
		super(0);
		this.cellLogicComponent = cellLogicComponent;
	}

	@Override
	public final Object invoke() {
		AssemSupervisorOwner owner = cellLogicComponent;
		// The supervisor's readiness is checked first and handed to SupervisorLazy along with the
		// lookup.
		boolean supervisorPrepared = owner.checkSupervisorPrepared();
		SupervisorDataLookup lookup = new SupervisorDataLookup(owner, (Class<Object>) (Class) CellContextData.class, null);
		CellContextData cellContextData = (CellContextData) new SupervisorLazy<>(lookup, supervisorPrepared).getValue();
		CellContextState state = cellContextData != null ?
			cellContextData.state :
			null;
		if (state != null) {
			return state;
		}
		CellContextState dataStore = new CellContextState();
		if (DebugFlags7.isEnabled()) {
			ErrorReporter22.report("can not find hierarchyData: cellContext");
			dataStore.cellName = "cell_unknown";
		}
		return dataStore;
	}
}
