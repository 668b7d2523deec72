/*
 * Supplies the compile step with what it needs for link stickers. It gives an icon file path
 * derived from the sticker id and a text view bound to the model. It also returns resized copies
 * of a model.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel;

public final class LinkStickerResourceProvider extends StickerCompileComponent
{
	/**
	 * Kept because the views built in createView need a context of their own.
	 */
	public final Context context;
	/**
	 * Root folder under which icon files are located.
	 */
	public final String resourcePath;

	public LinkStickerResourceProvider(Context context, String resourcePath, CompileParams compileParams)
	{
		super(context, compileParams);

		this.context = context;
		this.resourcePath = resourcePath;
	}

	@Override
	public final String getIconPath(StickerModel stickerModel)
	{
		final LinkStickerModel linkStickerModel = (LinkStickerModel)stickerModel;
		final int id = linkStickerModel.getId();

		// With resourcePath "/res" and id 3, the result is "/res/link_sticker/3.png".
		return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(resourcePath).append("/link_sticker/").append(id).append(".png"));
	}

	@Override 
	public final View createView(StickerModel stickerModel)
	{
		// The view is made without XML attributes, and its content comes only from the bound
		// model.
		LinkDisplayTextView textView = new LinkDisplayTextView(context, null);
		textView.bindModel(stickerModel);
		return textView;
	}

	@Override
	public final StickerType4 getStickerType()
	{
		return StickerType4.LINK;
	}

	@Override 
	public final StickerModel withSize(StickerModel model, int width, int height)
	{
		LinkStickerModel linkStickerModel = (LinkStickerModel)model;
		BaseStickerModel baseStickerModel = linkStickerModel.getBaseStickerModel();
		// Only width and height are replaced; every other base field, including the id, is copied
		// unchanged.
		BaseStickerModel newBaseStickerModel = baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, width, height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
		// The link fields are carried over unchanged, so only the size differs from the input.
		return linkStickerModel.copy(newBaseStickerModel, linkStickerModel.iconSize, linkStickerModel.theme, linkStickerModel.visible, linkStickerModel.fullURL, linkStickerModel.displayText, linkStickerModel.linkEnableStatus, linkStickerModel.linkRiskScore, linkStickerModel.safetyConclusion);
	}
}
