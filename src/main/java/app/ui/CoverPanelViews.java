/*
 * Holds the three frame containers of a cover panel, fixed at construction, together with mutable
 * cover editing state: a text model, a shown flag, parameters, a cover model and a listener that
 * takes a Boolean. The class holds the state only and contains no logic.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.creative.model.publish.PublishCustomCoverModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoverPanelViews {
    /**
     * Starts true.
     */
    public boolean enabled = true;
    public EffectTextModel effectTextModel;
    public boolean isShown;
    public AVETParameter mAveParams;
    public PublishCustomCoverModel mCoverModel;
    /**
     * Takes a Boolean; this class stores the listener but never invokes it.
     */
    public Function1<? super Boolean, Unit> mCoverShownListener;
    public final FrameLayout mGestureContainer;
    public final FrameLayout mGuideContainer;
    public final FrameLayout mStickerContainer;

    public CoverPanelViews(FrameLayout gestureContainer, FrameLayout stickerContainer, FrameLayout guideContainer) {
        this.mGestureContainer = gestureContainer;
        this.mStickerContainer = stickerContainer;
        this.mGuideContainer = guideContainer;
    }
}
