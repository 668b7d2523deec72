/*
 * Pushes flow values into one of two UI owners chosen by $$layoutId. With 0, the owner is a
 * PreviewMediator, and each emitted list of images updates its listener, its style list holder and
 * that holder's adapter. With 1, the owner is a TemplateMusicPresenter, and each emitted Boolean
 * moves its current toast to a different page scene.
 */
package Y;

import X.AnimatedToast;
import X.Continuation;
import X.FeatureFlags67;
import X.FlowCollector;
import X.ImageListListener;
import X.ImageMediaType;
import X.NonAnimatedToast;
import X.PageScene;
import X.PreviewMediator;
import X.PreviewStyleListHolder;
import X.StoryPreviewAdapter;
import X.TemplateMusicPresenter;
import X.ToastState;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class ImageListCollector implements FlowCollector {
    // Selects which emit body handles the collected value.
    public final int $$layoutId;
    /**
     * A PreviewMediator for layout 0 and a TemplateMusicPresenter for layout 1; the wrong type
     * throws ClassCastException on emit.
     */
    public Object owner;

    public ImageListCollector(Object obj, int layoutId) {
        this.$$layoutId = layoutId;
        this.owner = obj;
    }

    public static final Object emitImageList(ImageListCollector imageListCollector, Object obj, Continuation continuation) {
        List list = (List) obj;
        PreviewMediator previewMediator = (PreviewMediator) imageListCollector.owner;
        // The listener hears about the list only while the image media type is selected; the
        // holder and the adapter are updated either way.
        if (previewMediator.selectedMediaType.type == ImageMediaType.IMAGE) {
            ImageListListener imageListListener = previewMediator.listener;
            if (imageListListener != null) {
                imageListListener.onImagesLoaded(list);
            }
        }
        PreviewStyleListHolder previewStyleListHolder = previewMediator.videoListHolder;
        previewStyleListHolder.images = list;
        // With the flag on and exactly one item, that item is read as a String and its text width
        // is measured; an empty list or a list of several items skips this.
        if (FeatureFlags67.isEnabled() && list.size() == 1) {
            previewStyleListHolder.measureTextWidth((String) ListProtector.get(list, 0));
        }
        // The adapter's items are replaced wholesale and the whole list is redrawn, so an empty
        // emission clears it.
        StoryPreviewAdapter storyPreviewAdapter = previewStyleListHolder.adapter;
        ((ArrayList) storyPreviewAdapter.items).clear();
        ((ArrayList) storyPreviewAdapter.items).addAll(list);
        storyPreviewAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public static final Object emitToastScene(ImageListCollector imageListCollector, Object obj, Continuation continuation) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ToastState value = ((TemplateMusicPresenter) imageListCollector.owner).toastState.getValue();
        ((TemplateMusicPresenter) imageListCollector.owner).getClass();
        // true selects EFFECT_PANEL and false selects RECORD_PANEL.
        PageScene pageScene = booleanValue ? PageScene.EFFECT_PANEL : PageScene.RECORD_PANEL;
        // The current toast is rebuilt with the same type and string resource but the new scene.
        // For example, AnimatedToast(res, RECORD_PANEL) followed by true becomes
        // AnimatedToast(res, EFFECT_PANEL). Any other state, null included, is left as it is.
        if (value instanceof AnimatedToast) {
            ((TemplateMusicPresenter) imageListCollector.owner).toastState.setValue(new AnimatedToast(((AnimatedToast) value).stringRes, pageScene));
        } else if (value instanceof NonAnimatedToast) {
            ((TemplateMusicPresenter) imageListCollector.owner).toastState.setValue(new NonAnimatedToast(((NonAnimatedToast) value).stringRes, pageScene));
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns null for other $$layoutId values.
     */
    @Override
    public final Object emit(Object emit, Continuation continuation) {
        switch (this.$$layoutId) {
            case 0:
                return emitImageList(this, emit, continuation);
            case 1:
                return emitToastScene(this, emit, continuation);
            default:
                return null;
        }
    }
}
