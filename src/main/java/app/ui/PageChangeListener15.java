/*
 * Serves as one page listener for three pager hosts, chosen by kind. Kind 0 holds a
 * TabPanelController and, once scrolling reaches state 0, refreshes the sticker list on the
 * current page. Kind 1 holds a TemplateTabFragment, records whether a change came from a drag, and
 * on selection reports the category and binds the page. Kind 2 holds a TemplateGuideScene and
 * saves the index at drag start, so onPageSelected can stop the old item's video, play the new one
 * and preload its neighbours.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public class PageChangeListener15 implements LiveRoomPageListener {
    // selects which of the merged listener bodies runs
    public final int kind;
    public Object host;

    /**
     * These empty bodies let kinds with no scroll or selection handler satisfy the interface.
     */
    public static final void ignoreScrollFirst(PageChangeListener15 _this, int i, float f, int i2) {
    }

    public static final void ignoreScrollSecond(PageChangeListener15 _this, int i, float f, int i2) {
    }

    public static final void ignorePageSelectedFirst(PageChangeListener15 _this, int i) {
    }

    public PageChangeListener15(Object obj, int kind) {
        this.kind = kind;
        this.host = obj;
    }

    public static final void onPageScrollStateChanged$0(PageChangeListener15 panelController, int i) {
        if (i == 0) {
            TabPanelController tabPanelController = (TabPanelController) panelController.host;
            // The pages entry holds a view supplier as its second value. A missing entry, supplier
            // or view leaves obj null and skips the refresh.
            Pair pair = (Pair) ListUtils17.getOrNull(tabPanelController.pager.getCurrentItem(), tabPanelController.pages);
            Object obj = null;
            if (pair != null) {
                Function0 second = (Function0) pair.getSecond();
                if (second != null) {
                    View view = (View) second.invoke();
                    if (view != null) {
                        obj = view.getTag(R.id.k9t);
                    }
                }
            }
            // Only a view whose R.id.k9t tag is a BaseStickerListView is refreshed. Any other tag,
            // or none, is ignored.
            if (obj instanceof BaseStickerListView) {
                ((BaseStickerListView) obj).onVisibleDataUpdate();
            }
        }
    }

    public static final void onPageScrollStateChanged$1(PageChangeListener15 templateTabFragment, int i) {
        // States other than 0 and 1 leave userSliding as it was, so a page settling after a drag
        // is still reported by onPageSelected as "slide".
        if (i == 0) {
            ((TemplateTabFragment) templateTabFragment.host).userSliding = false;
        } else if (i == 1) {
            ((TemplateTabFragment) templateTabFragment.host).userSliding = true;
        }
    }

    public static final void onPageScrollStateChanged$2(PageChangeListener15 templateGuideScene, int i) {
        if (i != 0) {
            // Storing the current item here, before the page can change, gives onPageSelected the
            // index whose video it must stop. isVisible is set even when viewPager is null.
            if (i == 1) {
                TemplatePager templatePager = ((TemplateGuideScene) templateGuideScene.host).viewPager;
                if (templatePager != null) {
                    int currentItem = templatePager.getCurrentItem();
                    ((TemplateGuideScene) templateGuideScene.host).currentIndex = currentItem;
                }
                ((TemplateGuideScene) templateGuideScene.host).isVisible = true;
            }
        } else {
            ((TemplateGuideScene) templateGuideScene.host).isVisible = false;
            // While loading, resting on the last page passes true first, otherwise false. With 5
            // pages, item 4 gives updateLoadingState(true, false).
            if (((TemplateGuideScene) templateGuideScene.host).isLoading) {
                TemplatePager templatePager2 = ((TemplateGuideScene) templateGuideScene.host).viewPager;
                if (templatePager2 != null && templatePager2.getCurrentItem() == ((TemplateGuideScene) templateGuideScene.host).getPagerAdapter().getCount() - 1) {
                    ((TemplateGuideScene) templateGuideScene.host).updateLoadingState(true, false);
                } else {
                    ((TemplateGuideScene) templateGuideScene.host).updateLoadingState(false, false);
                }
            }
        }
        ((TemplateGuideScene) templateGuideScene.host).stopAnimations();
    }

    public static final void onPageSelected$1(PageChangeListener15 templateTabFragment, int i) {
        // With auto-play on, only the adapter is activated. The category report, tracking
        // coroutine and bindPage run only when it is off, and the report says "slide" when a drag
        // set userSliding, "click" otherwise.
        if (((TemplateTabFragment) templateTabFragment.host).isAutoPlayEnabled) {
            ((TemplateTabFragment) templateTabFragment.host).getPagerAdapter().setActive(true);
            return;
        }
        ((MultiColTemplateSceneActions) ((TemplateTabFragment) templateTabFragment.host).getSceneActions()).selectCategory.invoke(((TemplateTabFragment) templateTabFragment.host).getPagerAdapter().getItemView(i), ((TemplateTabFragment) templateTabFragment.host).userSliding ? "slide" : "click");
        // The coroutine runs in the fragment's lifecycle scope and receives the selected index.
        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope((TemplateTabFragment) templateTabFragment.host), null, null, new SelectTrackingCoroutine((TemplateTabFragment) templateTabFragment.host, i, null), 3);
        ((TemplateTabFragment) templateTabFragment.host).getPagerAdapter().setActive(true);
        TemplatePagerAdapter2.bindPage$default(((TemplateTabFragment) templateTabFragment.host).getPagerAdapter(), i, null, 0.0f, false, 14);
    }

    public static final void onPageSelected$2(PageChangeListener15 templateGuideScene, int i) {
        // Reselecting the saved index does nothing. currentIndex is updated at drag start and
        // here.
        if (((TemplateGuideScene) templateGuideScene.host).currentIndex != i) {
            // The old item is looked up by the unchanged currentIndex, so its video stops before
            // the index moves to i.
            TemplateFeedItemView itemView = ((TemplateGuideScene) templateGuideScene.host).getPagerAdapter().getItemView(((TemplateGuideScene) templateGuideScene.host).currentIndex);
            if (itemView != null) {
                itemView.stopVideo(false);
            }
            ((TemplateGuideScene) templateGuideScene.host).currentIndex = i;
            // When no asset is found for i, currentIndex is still updated, but nothing is played
            // or reported.
            MixAsset2 mixAsset2 = (MixAsset2) ListUtils17.getOrNull(i, ((TemplateGuideScene) templateGuideScene.host).getPagerAdapter().assets);
            if (mixAsset2 != null) {
                TemplateGuideScene scene = (TemplateGuideScene) templateGuideScene.host;
                // onSwipeSelected fires only while isVisible is set, between drag start and state
                // 0. onAssetSelected fires for every found asset.
                if (scene.isVisible) {
                    ((GuideSceneActions) scene.sceneHost.scene.getSceneActions()).onSwipeSelected.invoke(i, mixAsset2);
                }
                ((GuideSceneActions) scene.getSceneActions()).onAssetSelected.invoke(mixAsset2);
                TemplateFeedItemView currentView = scene.getPagerAdapter().getItemView(i);
                if (currentView != null) {
                    // Playback restarts from the beginning, then the pages at i - 1 and i + 1 are
                    // preloaded. A null view is skipped.
                    currentView.playFrom(0.0f);
                }
                TemplateFeedItemView previousView = scene.getPagerAdapter().getItemView(i - 1);
                if (previousView != null) {
                    previousView.preload();
                }
                TemplateFeedItemView nextView = scene.getPagerAdapter().getItemView(i + 1);
                if (nextView != null) {
                    nextView.preload();
                }
                scene.showAsset(mixAsset2);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Kinds 0 and 1 act only on states 0 and 1, while kind 2 also stops animations on every
        // state.
        switch (this.kind) {
            case 0:
                onPageScrollStateChanged$0(this, state);
                return;
            case 1:
                onPageScrollStateChanged$1(this, state);
                return;
            case 2:
                onPageScrollStateChanged$2(this, state);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        switch (this.kind) {
            case 0:
                ignoreScrollFirst(this, i, f, i2);
                return;
            case 1:
                ignoreScrollSecond(this, i, f, i2);
                return;
            case 2:
                ignoreScrollThird$0(this, i, f, i2);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                ignorePageSelectedFirst(this, i);
                return;
            case 1:
                onPageSelected$1(this, i);
                return;
            case 2:
                onPageSelected$2(this, i);
                return;
            default:
                return;
        }
    }

    public static final void ignoreScrollThird$0(PageChangeListener15 _this, int i, float f, int i2) {
    }
}
