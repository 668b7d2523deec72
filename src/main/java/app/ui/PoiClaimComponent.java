/*
 * Declares the claim-business component for POI detail pages: its spec, its cell type and the
 * assem class that is built for it. Data is accepted only when the show-config flag is on and the
 * data is a valid PoiDetailClaimResponse. isEnabled returns false, and the key, card holder and
 * service are null. bindCell does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.claim.PoiClaimCell;
import com.ss.android.ugc.aweme.poi.detail.claim.PoiDetailClaimAssem;
import com.ss.android.ugc.aweme.poi.detail.claim.data.PoiDetailClaimResponse;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiClaimComponent implements SlashComponentFactory, ComponentFactory7 {
	@Override
	public final ComponentSpec2<?> getSpec() {
		// A new spec object is created on every call.
		return new PoiClaimSpec();
	}

	@Override
	public final void registerCell(CellRegistry cellRegistry) {
		cellRegistry.registerCellType(PoiClaimCell.class);
	}

	@Override
	public final boolean checkData(BaseComponentData baseComponentData, boolean z) {
		// The global flag and the response's own isValid check must both pass. Any other data type
		// is rejected.
		if (LsPoiClaimBusinessComponentShowConfig.lsPoiClaimBusinessComponentShowConfig) {
			if (baseComponentData instanceof PoiDetailClaimResponse && ((PoiDetailClaimResponse) baseComponentData).isValid()) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}

	@Override
	public final String getKey() {
		return null;
	}

	@Override
	public final KClassRef2 createComponent(BaseComponentData baseComponentData, SlashPageHost slashPageHost) {
		// Ignores both arguments and returns the class reference of PoiDetailClaimAssem.
		return ReflectionFactory.createKClass(PoiDetailClaimAssem.class);
	}

	@Override
	public final PoiComponentProvider getCardHolder() {
		return null;
	}

	@Override
	public final void bindCell(CellRegistry cellRegistry, ComponentItem componentItem) {
	}

	@Override
	public final BindableSlashItem service() {
		return null;
	}
}
