/*
 * Supplies template data for the creator sheet's Lynx context, choosing its shape from the mode
 * fixed at construction. A null holder or one that is not a LynxTemplateContext is ignored.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpCreatorSheetWidget;

public final class PdpCreatorSheetDataAction extends BaseLynxListener {

	public final int mode;

	public final String data;

	public PdpCreatorSheetDataAction(int mode, String data) {
		this.mode = mode;
		this.data = data;
	}

	@Override
	public final void applyData(HybridParamsHolder holder) {
		if (holder instanceof LynxTemplateContext) {
			LynxTemplateContext sdkContext = (LynxTemplateContext) holder;

			if (sdkContext != null) {
				int mode = this.mode;
				String data = this.data;

				// In MODE_EXPANDED the raw data is nested under folding_container_data, so data
				// [1] becomes { "folding_container_data": [1] }; other modes pass data unchanged.
				// It is spliced in unescaped, so data must already be a JSON value.
				sdkContext.templateData = (mode == PdpCreatorSheetWidget.MODE_EXPANDED) ?

						TemplateData.LJII(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("{ \"folding_container_data\": ").append(data).append(" }")))
						:
						TemplateData.LJII(data);
			}
		}
	}
}
