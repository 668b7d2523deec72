/*
 * Converts an interactive sticker record into a link sticker model and supplies a clickable view
 * to render it. The model is built one of two ways, depending on whether the record carries URL
 * link data.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel;
import com.ss.android.ugc.aweme.urllink.model.LinkStickerStruct;

public final class LinkStickerFactory extends StickerFactory
{
	@Override 
	public final StickerViewHandler<?> createRenderer()
	{
		// The clickable view takes its resource path and settings from the factory config.
		return new ClickableStickerView<>(getConfig().resourcePath, getConfig());
	}

	@Override 
	public final StickerModel createStickerModel(InteractStickerStruct model)
	{
		LinkStickerModel linkStickerModel;
		LinkStickerStruct urlLinkSticker = model.getUrlLinkSticker();
		// With link data present, the base model comes from StickerModelBuilder, so it carries the
		// LINK type and values derived from the record.
		if(urlLinkSticker != null)
		{
			BaseStickerModel baseStickerModel = StickerModelBuilder.createStickerModel(model, StickerType4.LINK, 0, 0);
			String fullURL = urlLinkSticker.getFullURL();
			String displayText = urlLinkSticker.getDisplayText();
			String linkEnableStatus = urlLinkSticker.getLinkEnableStatus();
			int linkRiskScore = urlLinkSticker.getLinkRiskScore();
			int safetyConclusion = urlLinkSticker.getSafetyConclusion();
			// The theme is always DEFAULT here, whatever the record holds.
			LinkStickerTheme linkTheme = LinkStickerTheme.DEFAULT;
			linkStickerModel = new LinkStickerModel(baseStickerModel, 0, linkTheme, true, fullURL, displayText, linkEnableStatus, linkRiskScore, safetyConclusion);
		}
		else
		{
			// No link data: fall back to an empty, enabled link sticker
			BaseStickerModel baseStickerModel = new BaseStickerModel(106, 0, null, 0, 0, 0.0F, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, null, null, null, false, -2, 15, null);
			LinkStickerTheme linkTheme = LinkStickerTheme.DEFAULT;
			// This fallback base model is built from literals with a null type rather than through
			// the builder. The link model gets an empty URL and text, status "Enabled", risk score
			// 100 and safety conclusion 0.
			linkStickerModel = new LinkStickerModel(baseStickerModel, 0, linkTheme, true, "", "", "Enabled", 100, 0);
		}

		return linkStickerModel;
	}
}
