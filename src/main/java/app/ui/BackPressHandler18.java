/*
 * Adapts many screens and components to one back-press listener: the constructor stores a target
 * object and a kind, and onBackPressed switches on kind to a static variant that casts target to
 * the type it expects and acts on it. Kinds 0, 1, 3 and 9 return true whatever their target's
 * state, kind 4 returns false after its work, and the others return true only after finding
 * something to close, hide or dismiss, and false otherwise. A target of the wrong type for the
 * kind fails with a ClassCastException at the cast.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.scene.navigation.NavigationScene;
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class BackPressHandler18 implements BackPressListener {
    // Selects which of the handler variants onBackPressed runs.
    public final int kind;
    /**
     * Held as Object and cast inside each variant, so the kind chosen at construction decides
     * which type it must be.
     */
    public Object target;

    public BackPressHandler18(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public static final boolean onBackPressed0(BackPressHandler18 _this) {
        ClosablePanel panel = (ClosablePanel) _this.target;
        panel.requestClose();
        return true;
    }

    public static final boolean onBackPressed1(BackPressHandler18 _this) {
        // Only a visible fragment whose scene is not finishing reacts, by simulating a tap on its
        // close button; the variant returns true even when there is no binding or button and
        // nothing is clicked.
        if (((CaptionFragment) _this.target).isVisible() && !SceneContextKt.isSceneFinishing((CaptionFragment) _this.target)) {
            CaptionBinding captionBinding = ((CaptionFragment) _this.target).captionBinding;
            if (captionBinding != null) {
                View view = captionBinding.closeButton;
                if (view != null) {
                    view.performClick();
                }
            }
        }
        return true;
    }

    public static final boolean onBackPressed10(BackPressHandler18 _this) {
        TuxSheetScene tuxSheetScene = (TuxSheetScene) _this.target;
        // Three checks must pass before the sheet hides: the sheet view exists, it has a behavior,
        // and the scene is draggable while the behavior's LJJI field is not 5; any failed check
        // returns false with no side effects.
        SheetContainerView sheetContainerView = tuxSheetScene.sheetView;
        if (sheetContainerView != null) {
            CreativeBottomSheetBehavior behavior = sheetContainerView.getBehavior();
            if (behavior != null) {
                TuxSheetScene tuxSheetScene2 = (TuxSheetScene) _this.target;
                if (tuxSheetScene2.draggable && behavior.LJJI != 5) {
                    if (!tuxSheetScene2.isChildScene) {
                        // The listener is removed from the navigation helper before the sheet
                        // hides, and only for non-child scenes.
                        NavigationUtils2.getNavigationHelper(tuxSheetScene2).removeBackPressedListener(_this);
                    }
                    ((TuxSheetScene) _this.target).hideSheet(false);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public static final boolean onBackPressed2(BackPressHandler18 _this) {
        EffectStickerScene effectStickerScene = (EffectStickerScene) _this.target;
        // The close listener is read before the host check and handed to detachScene together with
        // the navigation scene found from the host; without a host or a navigation scene nothing
        // is detached and false is returned.
        CloseListener closeListener = effectStickerScene.closeListener;
        SceneHost sceneHost = effectStickerScene.sceneHost;
        if (sceneHost != null) {
            NavigationScene navigationScene = NavigationUtils2.getNavigationScene(sceneHost);
            if (navigationScene != null) {
                ((EffectStickerScene) _this.target).detachScene(closeListener, navigationScene);
                return true;
            }
        }
        return false;
    }

    public static final boolean onBackPressed3(BackPressHandler18 _this) {
        // Runs the scene's optional back action when one is set; true is returned either way.
        Function0<Unit> lambda = ((StickerPreviewScene) _this.target).onBackAction;
        if (lambda != null) {
            lambda.invoke();
        }
        return true;
    }

    public static final boolean onBackPressed4(BackPressHandler18 _this) {
        ItemSwitchHandler itemSwitchHandler = ((TextHost) _this.target).itemSwitchHandler;
        if (itemSwitchHandler != null) {
            // Delegates to the item switch handler when present, yet returns false in both cases.
            itemSwitchHandler.handleBack();
        }
        return false;
    }

    public static final boolean onBackPressed5(BackPressHandler18 _this) {
        boolean selected = false;
        // Acts only while the fragment is visible: the panel view's select state, or false when
        // the view is null, is first reported through reportPovSave and then passed to the
        // done-button callback held by the scene actions.
        if (((PovPanelFragment) _this.target).isVisible()) {
            PovPanelFragment povPanelFragment = (PovPanelFragment) _this.target;
            PovPanelView keyframePreviewView = povPanelFragment.povPanelView;
            povPanelFragment.reportPovSave(keyframePreviewView != null && keyframePreviewView.getSelectState());
            Function1<Boolean, Unit> function1 = ((PovPanelUISceneActions) ((PovPanelFragment) _this.target).getSceneActions()).onClickDoneButton;
            PovPanelView keyframePreviewView2 = ((PovPanelFragment) _this.target).povPanelView;
            if (keyframePreviewView2 != null) {
                selected = keyframePreviewView2.getSelectState();
            }
            function1.invoke(selected);
            return true;
        }
        return false;
    }

    public static final boolean onBackPressed6(BackPressHandler18 _this) {
        // Acts only while the panel state is SHOW or SHOW_WITH_ANIMATION; in any other state it
        // returns false without touching the presenter.
        if (((EditorProAIGCGeneratePanelStates) ((AigcPanelPresenter) _this.target).getState()).panelUiState != PanelUiState.SHOW && ((EditorProAIGCGeneratePanelStates) ((AigcPanelPresenter) _this.target).getState()).panelUiState != PanelUiState.SHOW_WITH_ANIMATION) {
            return false;
        }
        ((AigcPanelPresenter) _this.target).dismiss();
        ((AigcPanelPresenter) _this.target).setVisible(true);
        return true;
    }

    public static final boolean onBackPressed7(BackPressHandler18 _this) {
        AnimationGuideComponent animationGuideComponent = (AnimationGuideComponent) _this.target;
        // Only when guideView is set does it call setHighlighted(true) and return true.
        if (animationGuideComponent.guideView != null) {
            animationGuideComponent.setHighlighted(true);
            return true;
        }
        return false;
    }

    public static final boolean onBackPressed8(BackPressHandler18 _this) {
        KeyframeGuideComponent keyframeGuideComponent = (KeyframeGuideComponent) _this.target;
        // Follows the same pattern as kind 7, but keyed on keyframeView and ending with
        // dismissGuide.
        if (keyframeGuideComponent.keyframeView != null) {
            keyframeGuideComponent.dismissGuide();
            return true;
        }
        return false;
    }

    public static final boolean onBackPressed9(BackPressHandler18 _this) {
        MediaPreviewScene mediaPreviewScene = (MediaPreviewScene) _this.target;
        ChooseMediaPagerAdapter chooseMediaPagerAdapter = mediaPreviewScene.previewAdapter;
        if (chooseMediaPagerAdapter != null) {
            ViewPager viewPager = mediaPreviewScene.viewPager;
            // Without a view pager the page index falls back to 0, so the page stored under key 0
            // in the adapter's pages map is used; a missing page entry is skipped, and true is
            // returned in every case, even with no adapter.
            int currentItem = viewPager != null ? viewPager.getCurrentItem() : 0;
            MediaPageCallback mediaPageCallback = (MediaPageCallback) ((LinkedHashMap) chooseMediaPagerAdapter.pages).get(Integer.valueOf(currentItem));
            if (mediaPageCallback != null) {
                mediaPageCallback.onBackPress();
            }
        }
        return true;
    }

    @Override
    public final boolean onBackPressed() {
        // Kinds 0 to 10 map to the matching variant; any other kind returns false.
        switch (kind) {
            case 0:
                return onBackPressed0(this);
            case 1:
                return onBackPressed1(this);
            case 2:
                return onBackPressed2(this);
            case 3:
                return onBackPressed3(this);
            case 4:
                return onBackPressed4(this);
            case 5:
                return onBackPressed5(this);
            case 6:
                return onBackPressed6(this);
            case 7:
                return onBackPressed7(this);
            case 8:
                return onBackPressed8(this);
            case 9:
                return onBackPressed9(this);
            case 10:
                return onBackPressed10(this);
            default:
                return false;
        }
    }
}
