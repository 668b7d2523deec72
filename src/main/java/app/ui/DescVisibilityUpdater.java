/*
 * Applies visibility to a VideoDescAssem's desc view and desc layout when a boolean OneShot event
 * arrives. A true value shows the view and decides the layout from caption, translation and hide
 * checks. A false or missing value decides both from the item's description, caption, translation
 * and AIGC state. The numbers passed on are Android visibility codes: 0 for View.VISIBLE and 8 for
 * View.GONE. Afterwards, if the desc view is visible, the interact area ability is notified.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.service.ICLACaptionService;
import com.ss.android.ugc.aweme.translation.service.ITranslationService;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DescVisibilityUpdater extends Lambda implements Function2 {
    public DescVisibilityUpdater() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoDescAssem videoDescAssem = (VideoDescAssem) obj;
        OneShot oneShot = (OneShot) obj2;
        // i holds the code to apply; it stays 0 unless a branch sets 8, so every early exit from
        // the resolve block leaves the desc view visible.
        int i = 0;
        // A null event and a false value both count as not showing; a value that is not a Boolean
        // would fail the cast.
        int showDesc = (oneShot == null || !((Boolean) oneShot.value).booleanValue()) ? 0 : 1;
        if (showDesc != 0) {
            // May be null; each use below checks it before reading the aweme.
            VideoItemParams videoItemParams = (VideoItemParams) videoDescAssem.getPresenter().getItem();
            ViewUtils5.setVisibility(0, videoDescAssem.getDescView());
            FrameLayout descLayout = videoDescAssem.getDescLayout();
            Aweme captionAweme;
            // The desc layout is hidden when a caption or a translation takes its place
            if ((!FeatureSwitch17.isFeatureEnabled() || videoDescAssem.getPresenter().isDetailMode() || videoItemParams == null || (captionAweme = videoItemParams.getAweme()) == null || CaptionItemHelper.getCaption(captionAweme) == null) && (!((ITranslationService) videoDescAssem.translationServiceDelegate.getValue()).isLanguageTranslatable(videoItemParams != null ? videoItemParams.getAweme() : null, ((ITranslationService) videoDescAssem.translationServiceDelegate.getValue()).getSystemLanguage()) || videoDescAssem.getPresenter().isDetailMode())) {
                // Outside detail mode, a layout that would stay visible is still hidden when
                // AwemeHideUtil.shouldHide reports true for the aweme.
                if (!videoDescAssem.getPresenter().isDetailMode() && AwemeHideUtil.shouldHide(videoItemParams != null ? videoItemParams.getAweme() : null, true)) {
                    i = 8;
                }
            } else {
                i = 8;
            }
            ViewUtils5.setFrameVisibility(i, descLayout);
        } else {
            View descView = videoDescAssem.getDescView();
            // Labeled block: each break resolve skips the remaining checks with i still 0, keeping
            // the desc view visible.
            resolve: {
                // In detail mode with the switch on, a visible caption alone keeps the desc view
                // shown and leaves the layout untouched.
                if (videoDescAssem.getPresenter().isDetailMode() && FeatureSwitch17.isFeatureEnabled()) {
                    VideoItemParams currentParams = (VideoItemParams) videoDescAssem.getPresenter().getItem();
                    if (((ICLACaptionService) videoDescAssem.captionServiceDelegate.getValue()).isCaptionVisible(currentParams != null ? currentParams.getAweme() : null)) {
                        break resolve;
                    }
                }
                VideoItemParams videoItemParams2 = (VideoItemParams) videoDescAssem.getPresenter().getItem();
                Aweme aweme;
                // When StringUtils7.isEmpty reports a description, the view stays visible and the
                // layout shows only in detail mode, e.g. feed mode passes 8.
                if (!StringUtils7.isEmpty((videoItemParams2 == null || (aweme = videoItemParams2.getAweme()) == null) ? null : AdUtils2.getDescription(aweme))) {
                    ViewUtils5.setFrameVisibility(videoDescAssem.getPresenter().isDetailMode() ? 0 : 8, videoDescAssem.getDescLayout());
                } else {
                    // If canShowDesc is false, the caption and translation checks are skipped and
                    // the AIGC rule below decides.
                    if (videoDescAssem.getPresenter().canShowDesc(null)) {
                        if (FeatureSwitch17.isFeatureEnabled()) {
                            VideoItemParams presenterParams = (VideoItemParams) videoDescAssem.getPresenter().getItem();
                            // Caption visibility is checked on the presenter's item, but the
                            // caption itself is read from itemHolder's item; both must hold to
                            // take this path.
                            if (((ICLACaptionService) videoDescAssem.captionServiceDelegate.getValue()).isCaptionVisible(presenterParams != null ? presenterParams.getAweme() : null)) {
                                ItemHolder captionHolder = videoDescAssem.itemHolder;
                                VideoItemParams holderParams = (VideoItemParams) (captionHolder != null ? captionHolder.item : null);
                                if (holderParams != null) {
                                    Aweme holderAweme = holderParams.getAweme();
                                    if (holderAweme != null && CaptionItemHelper.getCaption(holderAweme) != null) {
                                        ViewUtils5.setFrameVisibility(videoDescAssem.getPresenter().isDetailMode() ? 0 : 8, videoDescAssem.getDescLayout());
                                        break resolve;
                                    }
                                }
                            }
                        }
                        ITranslationService translationService = (ITranslationService) videoDescAssem.translationServiceDelegate.getValue();
                        ItemHolder translationHolder = videoDescAssem.itemHolder;
                        VideoItemParams translationParams = (VideoItemParams) (translationHolder != null ? translationHolder.item : null);
                        // The aweme comes from itemHolder; a null holder or item passes null to
                        // isLanguageTranslatable.
                        if (translationService.isLanguageTranslatable(translationParams != null ? translationParams.getAweme() : null, ((ITranslationService) videoDescAssem.translationServiceDelegate.getValue()).getSystemLanguage())) {
                            ViewUtils5.setFrameVisibility(videoDescAssem.getPresenter().isDetailMode() ? 0 : 8, videoDescAssem.getDescLayout());
                            break resolve;
                        }
                    }
                    ItemHolder aigcHolder = videoDescAssem.itemHolder;
                    VideoItemParams aigcParams = (VideoItemParams) (aigcHolder != null ? aigcHolder.item : null);
                    // Fallback: the view hides unless the item is AIGC and BottomLabelExp is off;
                    // e.g. an AIGC item with the bottom label on still gets 8.
                    if (aigcParams == null || !AigcUtil.isAigc(aigcParams.getAweme()) || BottomLabelExp.isBottomLabelEnabled()) {
                        i = 8;
                    }
                }
            }
            ViewUtils5.setVisibility(i, descView);
        }
        // Reads the view's current visibility after either branch, so the notice fires whenever
        // the desc view ended up visible.
        if (videoDescAssem.getDescView().getVisibility() == 0) {
            // The ability may be absent, in which case no notice is sent.
            InteractAreaCommonAbility interactAreaCommonAbility = (InteractAreaCommonAbility) videoDescAssem.interactAbilityLazy.getValue();
            if (interactAreaCommonAbility != null) {
                interactAreaCommonAbility.onDescShown(videoDescAssem);
            }
        }
        return Unit.INSTANCE;
    }
}
