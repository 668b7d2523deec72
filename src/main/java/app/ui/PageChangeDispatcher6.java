/*
 * Routes page-pager callbacks to one of seven handler sets, chosen by the integer variant given at
 * construction, and casts the shared host object to the type that variant expects. Only the
 * single-argument page-selected callback does any work in any variant; every other callback
 * reaches an empty handler. Variants 0 and 1 forward the index to a VideoSlidesPresenter, 3 and 4
 * to a SlidesPagePresenter, 5 triggers preload on a DetailListPresenter, and 6 refreshes a
 * download bar. Variant 2 drives a PhotoSlidesViewModel: it moves a listener between photo cells'
 * event abilities and preloads images for upcoming photo posts.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.service.IPhotosViewHolderType;
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope;
import com.ss.android.ugc.feed.platform.panel.plugindownloading.PluginDownloadBarComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.List;

/**
 * Each interface method switches on variant and calls the matching static handler, passing this so
 * the handler can read host.
 */
public class PageChangeDispatcher6 implements PageChangeListener3 {
  /**
   * Fixed for the object's life; 0 to 6 select a handler set, and any other value makes every
   * callback a no-op through the default branches.
   */
  public final int variant;
  /**
   * Read only by the single-argument page-selected handlers, each of which casts it; a host whose
   * runtime type does not match the variant throws ClassCastException on the first page selection.
   */
  public Object host;

  public PageChangeDispatcher6(Object host, int variant) {
    this.variant = variant;
    this.host = host;
  }

  /**
   * Variant 0 ignores every callback except the single-argument page selection below.
   */
  public static final void onPageSelected$0(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageScrollStateChanged$0(PageChangeDispatcher6 dispatcher, int state) {
  
  }

  public static final void onPageScrolled$0(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onPageScrolledEnd$0(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onBeforePageChange$0(PageChangeDispatcher6 dispatcher) {
  
  }

  /**
   * Hands the new index straight to the presenter; nothing else is read or changed here.
   */
  public static final void onPageSelected$0(PageChangeDispatcher6 dispatcher, int index) {
    ((VideoSlidesPresenter) dispatcher.host).onPageChanged(index);
  }

  public static final void onScrollToItemStart$0(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageUnSelected$0(PageChangeDispatcher6 dispatcher, AdInfo viewHolder) {
  
  }

  public static final void onScrollToItemStart$0(PageChangeDispatcher6 dispatcher, int position) {
  
  }

  /**
   * Variant 1 mirrors variant 0: every callback is empty except single-argument page selection,
   * which calls the same presenter method.
   */
  public static final void onPageSelected$1(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageScrollStateChanged$1(PageChangeDispatcher6 dispatcher, int state) {
  
  }

  public static final void onPageScrolled$1(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onPageScrolledEnd$1(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onBeforePageChange$1(PageChangeDispatcher6 dispatcher) {
  
  }

  public static final void onPageSelected$1(PageChangeDispatcher6 dispatcher, int index) {
    ((VideoSlidesPresenter) dispatcher.host).onPageChanged(index);
  }

  public static final void onScrollToItemStart$1(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageUnSelected$1(PageChangeDispatcher6 dispatcher, AdInfo viewHolder) {
  
  }

  public static final void onScrollToItemStart$1(PageChangeDispatcher6 dispatcher, int position) {
  
  }

  /**
   * Variant 2 also leaves every callback empty except the single-argument page selection.
   */
  public static final void onPageSelected$2(PageChangeDispatcher6 dispatcher, int index,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageScrollStateChanged$2(PageChangeDispatcher6 dispatcher, int state) {
  
  }

  public static final void onPageScrolled$2(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onPageScrolledEnd$2(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onBeforePageChange$2(PageChangeDispatcher6 dispatcher) {
  
  }

  /**
   * Runs three steps in order: reattach the listener to the previously tracked cell's ability and
   * forget that cell, then track the newly selected photo cell and detach the listener from its
   * ability, then preload images for posts ahead of the index. The first step must run before the
   * second overwrites currentAd.
   */
  public static final void onPageSelected$2(PageChangeDispatcher6 dispatcher, int index) {
    PhotoSlidesViewModel _this = (PhotoSlidesViewModel) dispatcher.host;
    // Stored before anything else because the list lookup in the tracking step reads currentIndex
    // rather than the parameter.
    _this.currentIndex = index;

    // Notify the ability of the previously tracked cell, then forget that cell.
    final AdInfo adInfo = _this.currentAd;
    if (adInfo != null) {
      // The cache is keyed by identity hash code, so a hit needs the very AdInfo instance that was
      // stored, not an equal one.
      final IPhotoSlidesEventDispatchAbility result = _this.abilityCache.get(System.identityHashCode(adInfo));
      // On a miss the ability is resolved from the cell's host; this path attaches the listener
      // but does not add the ability to the cache.
      if (result == null) {
        AdInfo currentCallback = _this.currentAd;
        if (currentCallback != null) {
          // A null host ends this step without attaching anything; currentAd is still cleared
          // below.
          AbilityHost host = CellAwemeResolver.resolveHost(currentCallback);
          if (host != null) {
            ScopeDescriptor photoAbility = Reflection.getOrCreateKotlinClass(VideoCellScope.class);
            ScopeDescriptor abilityType = Reflection.getOrCreateKotlinClass(IPhotoSlidesEventDispatchAbility.class);
            BaseAbility resolved;
            // When the debug flag is set the scoped lookup is tried first and getAbility is only
            // the fallback; otherwise getAbility is used directly.
            if (DebugFlags.hasLevel()) {
              resolved = (BaseAbility) AbilityResolver.findAbility(host, photoAbility, abilityType);
              if (resolved == null) {
                StringBuilderPool.release(StringBuilderPool.obtain().append("photoAbility ").append(photoAbility)
                    .append(", ").append(abilityType));
                // The exception is only created, never thrown.
                new RuntimeException(StringBuilderPool.release(StringBuilderPool.obtain().append("require di ability ")
                    .append(IPhotoSlidesEventDispatchAbility.class).append(" but get null")));
                resolved = AbilityResolver.getAbility(host, IPhotoSlidesEventDispatchAbility.class, null);
              }
            } else {
              resolved = AbilityResolver.getAbility(host, IPhotoSlidesEventDispatchAbility.class, null);
            }
            IPhotoSlidesEventDispatchAbility currentCallback2 = (IPhotoSlidesEventDispatchAbility) resolved;
            if (currentCallback2 != null) {
              currentCallback2.addListener(_this.listener);
            }
          }
        }
      } else {
        result.addListener(_this.listener);
      }
      // Cleared whether or not an ability was found, so the next selection never revisits this
      // cell.
      _this.currentAd = null;
    }

    // Track the newly selected cell when it shows a photo post.
    IViewPagerComponentAbility pagerAbility = (IViewPagerComponentAbility) _this.viewPagerAbility.getValue();
    // A missing pager ability yields null, which fails instanceof, so tracking only happens when
    // the current view holder is a photos type.
    if ((pagerAbility != null ? pagerAbility.getAdInfo() : null) instanceof IPhotosViewHolderType) {
      AwemeListAbility listAbility = (AwemeListAbility) _this.awemeListAbility.getValue();
      if (listAbility != null) {
        List<Aweme> awemes = listAbility.getAwemeList();
        if (awemes != null) {
          // currentIndex equals index here, having been set at the top of the method.
          Aweme selected = (Aweme) ListUtils10.getItem(_this.currentIndex, awemes);
          // A post with no aid skips tracking and the dispatchPageSelected call.
          if (selected != null && selected.getAid() != null) {
            IViewPagerComponentAbility pagerAbility2 = (IViewPagerComponentAbility) _this.viewPagerAbility.getValue();
            AdInfo newAd;
            if (pagerAbility2 != null) {
              newAd = pagerAbility2.getAdInfo();
            } else {
              newAd = null;
            }
            // If the pager ability has gone since the earlier read, currentAd becomes null;
            // identityHashCode(null) is 0, and the null check below then skips resolution.
            _this.currentAd = newAd;
            final IPhotoSlidesEventDispatchAbility result2 = _this.abilityCache.get(System.identityHashCode(newAd));
            if (result2 != null) {
              // Mirrors the first step in reverse: the listener is removed while this cell is
              // current and added back when a different page is selected.
              result2.removeListener(_this.listener);
            } else {
              AdInfo currentCallback = _this.currentAd;
              if (currentCallback != null) {
                AbilityHost host = CellAwemeResolver.resolveHost(currentCallback);
                if (host != null) {
                  ScopeDescriptor photoAbility = Reflection.getOrCreateKotlinClass(VideoCellScope.class);
                  ScopeDescriptor abilityType = Reflection.getOrCreateKotlinClass(IPhotoSlidesEventDispatchAbility.class);
                  BaseAbility resolved;
                  if (DebugFlags.hasLevel()) {
                    resolved = (BaseAbility) AbilityResolver.findAbility(host, photoAbility, abilityType);
                    if (resolved == null) {
                      StringBuilderPool.release(StringBuilderPool.obtain().append("photoAbility ").append(photoAbility)
                          .append(", ").append(abilityType));
                      // The exception is only created, never thrown.
                      new RuntimeException(StringBuilderPool.release(StringBuilderPool.obtain()
                          .append("require di ability ").append(IPhotoSlidesEventDispatchAbility.class)
                          .append(" but get null")));
                      resolved = AbilityResolver.getAbility(host, IPhotoSlidesEventDispatchAbility.class, null);
                    }
                  } else {
                    resolved = AbilityResolver.getAbility(host, IPhotoSlidesEventDispatchAbility.class, null);
                  }
                  IPhotoSlidesEventDispatchAbility currentCallback2 = (IPhotoSlidesEventDispatchAbility) resolved;
                  if (currentCallback2 != null) {
                    currentCallback2.removeListener(_this.listener);
                    // Only this path fills the cache, so the first step can later find this
                    // ability by the same AdInfo instance without resolving it again.
                    _this.abilityCache.put(System.identityHashCode(_this.currentAd), currentCallback2);
                  }
                }
              }
            }
            // Called whether or not an ability was found, once a photo cell with an aid has been
            // selected.
            _this.dispatchPageSelected(0);
          }
        }
      }
    }

    // Preload the first images of upcoming photo posts.
    int i = index + 2;
    AwemeListAbility source = (AwemeListAbility) _this.awemeListAbility.getValue();
    List<Aweme> list;
    int size;
    if (source != null && (list = source.getAwemeList()) != null) {
      size = list.size();
    } else {
      size = 0;
    }
    // End is exclusive and capped by list size; with index 3, a trigger delta of 5 and 20 posts, i
    // is 5 and end is min(20, 8) = 8, so posts 5, 6 and 7 are visited.
    int end = Math.min(size, index + PhotoPreloadSettings.get().getVerticalTriggerDelta());
    // With 4 posts and index 3, end is at most 4 and below i = 5, so nothing is preloaded; a
    // missing list gives size 0 with the same result.
    if (end >= i) {
      for (; i < end; i++) {
        // The list is fetched again for every index; a null source or list skips only that index.
        AwemeListAbility source2 = (AwemeListAbility) _this.awemeListAbility.getValue();
        if (source2 != null) {
          List<Aweme> list2 = source2.getAwemeList();
          if (list2 != null) {
            Aweme obj = (Aweme) ListUtils10.getItem(i, list2);
            // Only posts with an aid that are in photo mode are preloaded; others are passed over
            // without stopping the loop.
            if (obj != null && obj.getAid() != null && AwemeExtKt.isPhotoMode(obj)) {
              int horizontalCount = PhotoPreloadSettings.get().getVerticalLoadHorizontalCount();
              PhotoModeImageInfo imageInfo = obj.getPhotoModeImageInfo();
              List<PhotoModeImageUrlModel> imageList;
              int imageCount;
              if (imageInfo != null && (imageList = imageInfo.getImageList()) != null) {
                imageCount = imageList.size();
              } else {
                imageCount = 0;
              }
              // With a horizontal count of 2 and 4 images, images 0 and 1 are preloaded; a post
              // with no image list gives 0 and preloads nothing.
              int min = Math.min(horizontalCount, imageCount);
              // A negative horizontal count setting makes min negative and skips the post.
              if (min >= 0) {
                for (int imageIndex = 0; imageIndex < min; imageIndex++) {
                  // The same post object is passed for every image of it; the third argument is
                  // always 0 from this caller.
                  _this.preloadPhoto(i, imageIndex, 0, obj);
                }
              }
            }
          }
        }
      }
    }
  }

  public static final void onScrollToItemStart$2(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageUnSelected$2(PageChangeDispatcher6 dispatcher, AdInfo viewHolder) {
  
  }

  public static final void onScrollToItemStart$2(PageChangeDispatcher6 dispatcher, int position) {
  
  }

  /**
   * Variant 3 leaves every callback empty except single-argument page selection.
   */
  public static final void onPageSelected$3(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageScrollStateChanged$3(PageChangeDispatcher6 dispatcher, int state) {
  
  }

  public static final void onPageScrolled$3(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onPageScrolledEnd$3(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onBeforePageChange$3(PageChangeDispatcher6 dispatcher) {
  
  }

  /**
   * Forwards the index to the slides presenter; host must be a SlidesPagePresenter.
   */
  public static final void onPageSelected$3(PageChangeDispatcher6 dispatcher, int index) {
    ((SlidesPagePresenter) dispatcher.host).onPageChanged(index);
  }

  public static final void onScrollToItemStart$3(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageUnSelected$3(PageChangeDispatcher6 dispatcher, AdInfo viewHolder) {
  
  }

  public static final void onScrollToItemStart$3(PageChangeDispatcher6 dispatcher, int position) {
  
  }

  /**
   * Variant 4 leaves every callback empty except single-argument page selection.
   */
  public static final void onPageSelected$4(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageScrollStateChanged$4(PageChangeDispatcher6 dispatcher, int state) {
  
  }

  public static final void onPageScrolled$4(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onPageScrolledEnd$4(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onBeforePageChange$4(PageChangeDispatcher6 dispatcher) {
  
  }

  /**
   * Same action as variant 3, so host must also be a SlidesPagePresenter.
   */
  public static final void onPageSelected$4(PageChangeDispatcher6 dispatcher, int index) {
    ((SlidesPagePresenter) dispatcher.host).onPageChanged(index);
  }

  public static final void onScrollToItemStart$4(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageUnSelected$4(PageChangeDispatcher6 dispatcher, AdInfo viewHolder) {
  
  }

  public static final void onScrollToItemStart$4(PageChangeDispatcher6 dispatcher, int position) {
  
  }

  /**
   * Variant 5 leaves every callback empty except single-argument page selection.
   */
  public static final void onPageSelected$5(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageScrollStateChanged$5(PageChangeDispatcher6 dispatcher, int state) {
  
  }

  public static final void onPageScrolled$5(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onPageScrolledEnd$5(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onBeforePageChange$5(PageChangeDispatcher6 dispatcher) {
  
  }

  /**
   * Passes the selected index to the presenter's preload trigger; host must be a
   * DetailListPresenter.
   */
  public static final void onPageSelected$5(PageChangeDispatcher6 dispatcher, int index) {
    ((DetailListPresenter) dispatcher.host).triggerPreload(index);
  }

  public static final void onScrollToItemStart$5(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageUnSelected$5(PageChangeDispatcher6 dispatcher, AdInfo viewHolder) {
  
  }

  public static final void onScrollToItemStart$5(PageChangeDispatcher6 dispatcher, int position) {
  
  }

  /**
   * Variant 6 leaves every callback empty except single-argument page selection.
   */
  public static final void onPageSelected$6(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageScrollStateChanged$6(PageChangeDispatcher6 dispatcher, int state) {
  
  }

  public static final void onPageScrolled$6(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onPageScrolledEnd$6(PageChangeDispatcher6 dispatcher, int index,
      float positionOffset, int positionOffsetPixels) {
  
  }

  public static final void onBeforePageChange$6(PageChangeDispatcher6 dispatcher) {
  
  }

  /**
   * The index is ignored; any page selection refreshes the bar.
   */
  public static final void onPageSelected$6(PageChangeDispatcher6 dispatcher, int index) {
    ((PluginDownloadBarComponent) dispatcher.host).refreshDownloadBar();
  }

  public static final void onScrollToItemStart$6(PageChangeDispatcher6 dispatcher, int position,
      boolean isFromUserTouch) {
  
  }

  public static final void onPageUnSelected$6(PageChangeDispatcher6 dispatcher, AdInfo viewHolder) {
  
  }

  public static final void onScrollToItemStart$6(PageChangeDispatcher6 dispatcher, int position) {
  
  }

  /**
   * Each handler for this two-argument overload is empty, so this call has no effect for any
   * variant.
   */
  @Override
  public final void onPageSelected(int position, boolean isFromUserTouch) {
    switch (variant) {
    case 0:
      onPageSelected$0(this, position, isFromUserTouch);
      break;
    case 1:
      onPageSelected$1(this, position, isFromUserTouch);
      break;
    case 2:
      onPageSelected$2(this, position, isFromUserTouch);
      break;
    case 3:
      onPageSelected$3(this, position, isFromUserTouch);
      break;
    case 4:
      onPageSelected$4(this, position, isFromUserTouch);
      break;
    case 5:
      onPageSelected$5(this, position, isFromUserTouch);
      break;
    case 6:
      onPageSelected$6(this, position, isFromUserTouch);
      break;
    default:
      break;
    }
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
    switch (variant) {
    case 0:
      onPageScrollStateChanged$0(this, state);
      break;
    case 1:
      onPageScrollStateChanged$1(this, state);
      break;
    case 2:
      onPageScrollStateChanged$2(this, state);
      break;
    case 3:
      onPageScrollStateChanged$3(this, state);
      break;
    case 4:
      onPageScrollStateChanged$4(this, state);
      break;
    case 5:
      onPageScrollStateChanged$5(this, state);
      break;
    case 6:
      onPageScrollStateChanged$6(this, state);
      break;
    default:
      break;
    }
  }

  @Override
  public final void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
    switch (variant) {
    case 0:
      onPageScrolled$0(this, index, positionOffset, positionOffsetPixels);
      break;
    case 1:
      onPageScrolled$1(this, index, positionOffset, positionOffsetPixels);
      break;
    case 2:
      onPageScrolled$2(this, index, positionOffset, positionOffsetPixels);
      break;
    case 3:
      onPageScrolled$3(this, index, positionOffset, positionOffsetPixels);
      break;
    case 4:
      onPageScrolled$4(this, index, positionOffset, positionOffsetPixels);
      break;
    case 5:
      onPageScrolled$5(this, index, positionOffset, positionOffsetPixels);
      break;
    case 6:
      onPageScrolled$6(this, index, positionOffset, positionOffsetPixels);
      break;
    default:
      break;
    }
  }

  @Override
  public final void onPageScrolledEnd(int index, float positionOffset, int positionOffsetPixels) {
    switch (variant) {
    case 0:
      onPageScrolledEnd$0(this, index, positionOffset, positionOffsetPixels);
      break;
    case 1:
      onPageScrolledEnd$1(this, index, positionOffset, positionOffsetPixels);
      break;
    case 2:
      onPageScrolledEnd$2(this, index, positionOffset, positionOffsetPixels);
      break;
    case 3:
      onPageScrolledEnd$3(this, index, positionOffset, positionOffsetPixels);
      break;
    case 4:
      onPageScrolledEnd$4(this, index, positionOffset, positionOffsetPixels);
      break;
    case 5:
      onPageScrolledEnd$5(this, index, positionOffset, positionOffsetPixels);
      break;
    case 6:
      onPageScrolledEnd$6(this, index, positionOffset, positionOffsetPixels);
      break;
    default:
      break;
    }
  }

  @Override
  public final void onBeforePageChange() {
    switch (variant) {
    case 0:
      onBeforePageChange$0(this);
      break;
    case 1:
      onBeforePageChange$1(this);
      break;
    case 2:
      onBeforePageChange$2(this);
      break;
    case 3:
      onBeforePageChange$3(this);
      break;
    case 4:
      onBeforePageChange$4(this);
      break;
    case 5:
      onBeforePageChange$5(this);
      break;
    case 6:
      onBeforePageChange$6(this);
      break;
    default:
      break;
    }
  }

  /**
   * The only callback whose handlers do work; it is the one that reads host.
   */
  @Override
  public final void onPageSelected(int index) {
    switch (variant) {
    case 0:
      onPageSelected$0(this, index);
      break;
    case 1:
      onPageSelected$1(this, index);
      break;
    case 2:
      onPageSelected$2(this, index);
      break;
    case 3:
      onPageSelected$3(this, index);
      break;
    case 4:
      onPageSelected$4(this, index);
      break;
    case 5:
      onPageSelected$5(this, index);
      break;
    case 6:
      onPageSelected$6(this, index);
      break;
    default:
      break;
    }
  }

  @Override
  public final void onScrollToItemStart(int position, boolean isFromUserTouch) {
    switch (variant) {
    case 0:
      onScrollToItemStart$0(this, position, isFromUserTouch);
      break;
    case 1:
      onScrollToItemStart$1(this, position, isFromUserTouch);
      break;
    case 2:
      onScrollToItemStart$2(this, position, isFromUserTouch);
      break;
    case 3:
      onScrollToItemStart$3(this, position, isFromUserTouch);
      break;
    case 4:
      onScrollToItemStart$4(this, position, isFromUserTouch);
      break;
    case 5:
      onScrollToItemStart$5(this, position, isFromUserTouch);
      break;
    case 6:
      onScrollToItemStart$6(this, position, isFromUserTouch);
      break;
    default:
      break;
    }
  }

  @Override
  public final void onPageUnSelected(AdInfo viewHolder) {
    switch (variant) {
    case 0:
      onPageUnSelected$0(this, viewHolder);
      break;
    case 1:
      onPageUnSelected$1(this, viewHolder);
      break;
    case 2:
      onPageUnSelected$2(this, viewHolder);
      break;
    case 3:
      onPageUnSelected$3(this, viewHolder);
      break;
    case 4:
      onPageUnSelected$4(this, viewHolder);
      break;
    case 5:
      onPageUnSelected$5(this, viewHolder);
      break;
    case 6:
      onPageUnSelected$6(this, viewHolder);
      break;
    default:
      break;
    }
  }

  @Override
  public final void onScrollToItemStart(int position) {
    switch (variant) {
    case 0:
      onScrollToItemStart$0(this, position);
      break;
    case 1:
      onScrollToItemStart$1(this, position);
      break;
    case 2:
      onScrollToItemStart$2(this, position);
      break;
    case 3:
      onScrollToItemStart$3(this, position);
      break;
    case 4:
      onScrollToItemStart$4(this, position);
      break;
    case 5:
      onScrollToItemStart$5(this, position);
      break;
    case 6:
      onScrollToItemStart$6(this, position);
      break;
    default:
      break;
    }
  }
}
