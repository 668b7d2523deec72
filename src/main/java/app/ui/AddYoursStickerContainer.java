/*
 * A FrameLayout that holds a post's interactive stickers and passes them to a scene-state holder
 * obtained from StickerContainerService. initStickerLayer creates that holder and attaches a
 * sticker layer sized to the container. bindStickers filters and prepares the sticker list, stores
 * it with the post and share parameters, and pushes it to the holder only if one already exists.
 * reportAddYoursSticker reads those stored values. As a result, calling bindStickers before
 * initStickerLayer keeps the data locally but reaches no holder.
 */
package app.ui;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sticker.StickerContainerService;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AddYoursStickerContainer extends FrameLayout {

	/**
	 * Starts empty, so reportAddYoursSticker finds nothing before bindStickers runs; that method
	 * casts this to ArrayList, so any list assigned here must be one.
	 */
	public List<InteractStickerStruct> stickers = new ArrayList<>();
	public Aweme aweme;
	public ShareParams shareParams;
	public SceneStateHolder compositeDisposableHolder;

	public AddYoursStickerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Truncates the rect's float size to whole pixels, so 1079.6 wide becomes 1079, and clears
	 * vertical translation; it edits the existing layout params, which must already be set.
	 */
	public static void updateLayoutSize(
		AddYoursStickerContainer addYoursStickerContainer,
		RectF rectF
	) {
		addYoursStickerContainer.getLayoutParams().width = (int) rectF.width();
		addYoursStickerContainer.getLayoutParams().height = (int) rectF.height();
		ViewAttachTracker.track(addYoursStickerContainer);
		addYoursStickerContainer.setTranslationY(0.0F);
	}

	/**
	 * Returns null until initStickerLayer has set a holder.
	 */
	public final DisposableBag getCompositeDisposable() {
		SceneStateHolder holder = compositeDisposableHolder;
		return holder != null ? holder.getCompositeDisposable() : null;
	}

	public final void bindStickers(
		List<? extends InteractStickerStruct> stickers,
		Aweme aweme,
		ShareParams shareParams,
		FeedParam param
	) {
		// Filtering runs before preparation, and the prepared list replaces the filtered one, so
		// the stored list is the output of both steps.
		this.stickers = AddYoursStickerUtils.filterStickers(stickers);
		this.stickers = StickerListenerFactory.prepareStickers(
			this.stickers
		);
		this.shareParams = shareParams;
		this.aweme = aweme;
		StickerListenerFactory.populateParams(aweme, shareParams, param);
		// With no holder yet, the stored fields still update, so a later report uses them.
		SceneStateHolder holder = compositeDisposableHolder;
		if (holder != null) {
			holder.updateStickers(
				this.stickers,
				null,
				shareParams,
				aweme
			);
		}
	}

	public static void initStickerLayer(
		AddYoursStickerContainer container,
		StickerEngineListener listener,
		boolean fragmentDialogShowing,
		ShareParams shareParams,
		LifecycleOwner lifecycleOwner
	) {
		// Prefers an explicit layout size; a value of 0 or below, such as MATCH_PARENT (-1), falls
		// back to the measured size, which is 0 before the first layout pass.
		int width =
			container.getLayoutParams().width > 0 ? container.getLayoutParams().width : container.getWidth();
		int height =
			container.getLayoutParams().height > 0 ? container.getLayoutParams().height : container.getHeight();

		container.compositeDisposableHolder =
			StickerContainerService.getInstance().createSceneStateHolder();
		HostActivity hostActivity = ActivityResolver2.resolveActivity(container.getContext());
		// Without a host activity no layer is attached, but the holder assigned above stays set,
		// so later bindStickers calls still reach it.
		if (hostActivity != null && container.compositeDisposableHolder != null) {
			// The layer receives the computed width and height, and its lifecycle owner falls back
			// to the host activity when none is given.
			StickerLayerConfig config = new StickerLayerConfig(
				EditMode5.INTERACT,
				container,
				new ContainerPosition(width, height, 0, 0, 1f),
				hostActivity,
				listener,
				shareParams,
				null,
				null,
				null,
				null,
				fragmentDialogShowing,
				lifecycleOwner == null ? hostActivity : lifecycleOwner,
				null,
				null,
				13248
			);
			container.compositeDisposableHolder.attachLayer(config);
		}
	}

	public final void reportAddYoursSticker() {
		InteractStickerStruct addYoursSticker = null;
		// Stops at the first sticker of type 88; any later ones of that type are ignored.
		Iterator iterator = ((ArrayList) stickers).iterator();
		while (iterator.hasNext()) {
			InteractStickerStruct sticker = (InteractStickerStruct) iterator.next();
			if (sticker.getType() == 88) {
				addYoursSticker = sticker;
				break;
			}
		}
		// When no sticker matches, nothing is reported.
		if (addYoursSticker != null) {
			AddYoursStickerStruct addYoursStickerStruct = addYoursSticker.getAddYoursStickerStruct();
			AddYoursStickerUtils.reportEvent(
				addYoursStickerStruct,
				aweme,
				shareParams
			);
		}
	}
}
