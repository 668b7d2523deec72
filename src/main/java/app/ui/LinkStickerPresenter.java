/*
 * Manages link stickers on an overlay. It creates edit controllers for existing link models and
 * duplicates a model under a new id. On a sticker event it opens a full-size editor for a new,
 * blank link sticker. The context, layouts, lifecycle owner and sticker store it uses come from
 * StickerOverlayBase. The editorView field holds the editor built by the latest event and is
 * replaced on each one.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel;

import kotlin.jvm.functions.Function1;

public final class LinkStickerPresenter extends StickerOverlayBase<LinkStickerModel>
{
	/**
	 * Reassigned by every onStickerEvent call; earlier editors are not removed here.
	 */
	public LinkStickerEditView editorView;

	public LinkStickerPresenter(Context context, FrameLayout layout, FrameLayout parentLayout, LifecycleOwner lifecycleOwner, StickerCallbacks callbacks, ServiceLocator14 serviceLocator)
	{
		super(context, layout, parentLayout, lifecycleOwner, callbacks, serviceLocator);
	}

	@Override 
	public final BaseStickerPresenter2<StickerModel> createController(StickerModel model, StickerEditConfig config, LifecycleOwner lifecycleOwner)
	{
		LinkStickerModel linkStickerModel = (LinkStickerModel)model;
		// The cast goes through the raw type because the holder is typed to LinkStickerModel while
		// the method must return a controller typed to StickerModel.
		return (BaseStickerPresenter2<StickerModel>)(BaseStickerPresenter2) new LinkStickerEditorHolder(context, linkStickerModel, layout, config, lifecycleOwner, stickerStore);
	}

	@Override 
	public final StickerModel copyWithId(StickerModel model, int newId)
	{
		LinkStickerModel model2 = (LinkStickerModel)model;

		BaseStickerModel baseStickerModel = model2.getBaseStickerModel();
		// Every base field is copied unchanged except the id, so the copy keeps the original's
		// position, timing and visibility.
		BaseStickerModel newBaseStickerModel = baseStickerModel.copy(newId, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);

		// The link-specific fields are copied as they are, so only the base model differs from the
		// original.
		return model2.copy(newBaseStickerModel, model2.iconSize, model2.theme, model2.visible, model2.fullURL, model2.displayText, model2.linkEnableStatus, model2.linkRiskScore, model2.safetyConclusion);
	}

	@Override 
	public final StickerType4 getStickerType()
	{
		return StickerType4.LINK;
	}

	@Override
	public final void onStickerEvent(HitResult hitResult, TextEditViewShowParams textEditViewShowParams, final StickerEventDispatcher dispatcher, String string, Function1 function1)
	{
		StickerType4 stickerType = StickerType4.LINK;
		// The new model takes its container bounds from the overlay layout's current left, top,
		// width and height. It starts with an empty URL and text, the DEFAULT theme, status
		// "Enabled", risk score 100 and safety conclusion 0.
		LinkStickerModel linkStickerModel2 = new LinkStickerModel(new BaseStickerModel(0, 0, stickerType, 0, 0, 0.0F, 0.0F, 0, 0, layout.getLeft(), layout.getTop(), layout.getWidth(), layout.getHeight(), 0, 0, false, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, null, null, null, false, -7685, 15, null), 0, LinkStickerTheme.DEFAULT, true, "", "", "Enabled", 100, 0);

		editorView = new LinkStickerEditView(context, stickerStore, linkStickerModel2, dispatcher, lifecycleOwner);
		// The -1, -1 layout params are MATCH_PARENT in both directions, so the editor covers the
		// whole parent layout.
		parentLayout.addView(editorView, new ViewGroup.LayoutParams(-1, -1));
		// A local copy of the field is used for the listener setup below.
		LinkStickerEditView editorView = this.editorView;

		if(editorView != null)
		{
			// The listener receives the LINK type, the caller's callback, the dispatcher and the
			// hit result that triggered the event.
			editorView.setStickerEditListener(new StickerEditListener2(stickerType, function1, dispatcher, hitResult));
		}
	}
}
