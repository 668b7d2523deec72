/*
 * Adapts a PhotoSlideViewPagerComponent to PhotoFeedViewHost by turning each request into a call
 * on an ability or view holder reached through that component. Most abilities are looked up fresh
 * on every call through AbilityResolver on the component's scope; the cover-alpha and image-size
 * abilities are instead cached in fields of the component, and the cover image comes from the
 * component's lazy values. A missing ability or holder makes a setter do nothing and a getter
 * return null.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellViewAbility;
import com.ss.android.ugc.aweme.feed.assem.desc.InteractInfoDescAbility;
import com.ss.android.ugc.aweme.feed.assem.desc.TranslationAbility;
import com.ss.android.ugc.aweme.feed.assem.multitag.FeedMultiAnchorAbility;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.InteractInfoAuthorInfoAbility;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2;
import com.ss.android.ugc.aweme.upvote.ability.IUpvoteGuideAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility;

import kotlin.Pair;

public final class PhotoSlideAbilityBridge implements PhotoFeedViewHost {
    public final PhotoSlideViewPagerComponent component;

    public PhotoSlideAbilityBridge(PhotoSlideViewPagerComponent component) {
        this.component = component;
    }

    @Override
    public View getTitleView() {
        // Null when no multi-anchor ability is registered in the component's scope.
        FeedMultiAnchorAbility ability = AbilityResolver.getAbility(AbilityResolver.getScope(component), FeedMultiAnchorAbility.class, null);
        return ability != null ? ability.getAnchorView() : null;
    }

    @Override
    public void setCoverAlpha(int index) {
        // Fast path reads the cached field without locking; the lock is taken only while the cache
        // is null.
        CoverAlphaAbility ability = component.coverAlphaAbility;
        if (ability == null) {
            // Resolve the ability once, under the component's lock.
            synchronized (component) {
                ability = component.coverAlphaAbility;
                if (ability == null) {
                    AbilityStore store = component.getAbilityStore();
                    if (store != null) {
                        ability = (CoverAlphaAbility) store.getAbility(CoverAlphaAbility.class);
                    } else {
                        ability = null;
                    }
                    // A failed lookup stores null, so the next call finds the cache empty, takes
                    // the lock again and retries the store.
                    component.coverAlphaAbility = ability;
                }
            }
            // No ability could be found, so the alpha value is dropped.
            if (ability == null) {
                return;
            }
        }
        ability.onCoverAlpha(index);
    }

    @Override
    public void hideCover() {
        // hideCover only switches the slide indicator off; with no indicator ability in scope the
        // call does nothing.
        ISlideIndicatorAbility ability = AbilityResolver.getAbility(AbilityResolver.getScope(component), ISlideIndicatorAbility.class, null);
        if (ability != null) {
            ability.setIndicatorVisible(false);
        }
    }

    @Override
    public View getAvatarView() {
        InteractRightAreaAttachAbility ability = AbilityResolver.getAbility(AbilityResolver.getScope(component), InteractRightAreaAttachAbility.class, null);
        return ability != null ? ability.getAttachView() : null;
    }

    @Override
    public void setCoverHeight(int index) {
        // The index argument is passed on as the new attach height.
        InteractInfoAreaAttachAbility ability = AbilityResolver.getAbility(AbilityResolver.getScope(component), InteractInfoAreaAttachAbility.class, null);
        if (ability != null) {
            ability.updateAttachHeight(index);
        }
    }

    @Override
    public void showCover(String str, boolean flag, Drawable drawable, Rect rect) {
        // flag chooses show or hide; only the show branch uses str, drawable and rect, the hide
        // branch ignores them.
        if (flag) {
            IVideoCellViewAbility lazyValue = (IVideoCellViewAbility) component.feedLazyAbility.getValue();
            if (lazyValue != null) {
                lazyValue.showCover();
            }
            // The drawable is delivered before the size, and both carry str so the receiver can
            // match them.
            SlideSizeCallback callback = component.getPhotoStateAbility();
            if (callback != null) {
                callback.onDrawableReady(drawable, str);
            }
            // Rect edges go out as left, top, right, bottom: Rect(0, 100, 1080, 1500) yields
            // onSizeReady(0, 100, 1080, 1500, str). A null rect skips only this size step.
            if (rect != null) {
                SlideSizeCallback callback2 = component.getPhotoStateAbility();
                if (callback2 != null) {
                    callback2.onSizeReady(rect.left, rect.top, rect.right, rect.bottom, str);
                }
            }
        } else {
            IVideoCellViewAbility lazyValue2 = (IVideoCellViewAbility) component.feedLazyAbility.getValue();
            if (lazyValue2 != null) {
                lazyValue2.hideCover();
            }
        }
    }

    @Override
    public View getChildView(int index) {
        // Returns the holder's root view, or null when no holder exists at that index.
        PhotoViewHolderBase holder = component.getHolderAt(index);
        return holder != null ? holder.itemView : null;
    }

    @Override
    public void setCoverPair(int index, Pair pair, boolean flag) {
        // Three independent lookups follow; a missing ability skips only its own update.
        TranslationAbility ability = AbilityResolver.getAbility(AbilityResolver.getScope(component), TranslationAbility.class, null);
        if (ability != null) {
            ability.updateTranslation(index);
        }
        InteractInfoAuthorInfoAbility ability2 = AbilityResolver.getAbility(AbilityResolver.getScope(component), InteractInfoAuthorInfoAbility.class, null);
        if (ability2 != null) {
            // Both pair members must be Numbers and are narrowed to int, so Pair(12.7f, 40L) gives
            // offsets 12 and 40.
            ability2.setAuthorInfoOffsets(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
        }
        IUpvoteGuideAbility ability3 = AbilityResolver.getAbility(AbilityResolver.getScope(component), IUpvoteGuideAbility.class, null);
        if (ability3 != null) {
            ability3.setGuideEnabled(flag);
        }
    }

    @Override
    public void setCoverState(int index, boolean flag, boolean isVisible) {
        // Only SmartImagePhotoViewHolderV2 holders react; any other holder type, or no holder,
        // ignores the request. isVisible is forwarded unchanged to whichever branch flag selects.
        PhotosViewHolderV3 holder = component.photosAdapter.getHolderForRead(index);
        if (holder instanceof SmartImagePhotoViewHolderV2) {
            SmartImagePhotoViewHolderV2 viewHolder = (SmartImagePhotoViewHolderV2) holder;
            if (viewHolder != null) {
                if (flag) {
                    viewHolder.showCoverState(isVisible);
                } else {
                    viewHolder.hideCoverState(isVisible);
                }
            }
        }
    }

    @Override
    public View getCoverView() {
        ISlideIndicatorAbility ability = AbilityResolver.getAbility(
                AbilityResolver.getScope(component),
                ISlideIndicatorAbility.class,
                null
        );
        return ability != null ? ability.getIndicatorView() : null;
    }

    @Override
    public void setImageScale(int index, int scale, ImageView.ScaleType scaleType) {
        // Scale and scale type apply only to SmartImagePhotoViewHolderV2 holders; other holders
        // and missing ones are skipped.
        PhotosViewHolderV3 holder = component.photosAdapter.getHolderForRead(index);
        if (holder instanceof SmartImagePhotoViewHolderV2) {
            SmartImagePhotoViewHolderV2 viewHolder = (SmartImagePhotoViewHolderV2) holder;
            if (viewHolder != null) {
                viewHolder.updateScaleType(scale, scaleType);
            }
        }
    }

    @Override
    public void setImageSize(int index, int imageWidth) {
        // Same cached, lock-guarded lookup as setCoverAlpha, using the component's
        // imageSizeAbility field; a null result is retried on each call.
        ImageSizeAbility ability = component.imageSizeAbility;
        if (ability == null) {
            // Resolve the ability once, under the component's lock.
            synchronized (component) {
                ability = component.imageSizeAbility;
                if (ability == null) {
                    AbilityStore store = component.getAbilityStore();
                    if (store != null) {
                        ability = (ImageSizeAbility) store.getAbility(ImageSizeAbility.class);
                    } else {
                        ability = null;
                    }
                    component.imageSizeAbility = ability;
                }
            }
            if (ability == null) {
                return;
            }
        }
        ability.onImageSize(index, imageWidth);
    }

    @Override
    public void setOutlineProvider(int index, ViewOutlineProvider provider) {
        PhotosViewHolderV3 holder = component.photosAdapter.getHolderForRead(index);
        if (holder instanceof SmartImagePhotoViewHolderV2) {
            SmartImagePhotoViewHolderV2 viewHolder = (SmartImagePhotoViewHolderV2) holder;
            if (viewHolder != null) {
                viewHolder.imageView.setOutlineProvider(provider);
                // Clipping is switched on only for a non-null provider; passing null replaces the
                // provider but leaves clipToOutline as it was.
                if (provider != null) {
                    viewHolder.imageView.setClipToOutline(true);
                }
            }
        }
    }

    @Override
    public void clearCover() {
        // Resets the description through the photo cell layout lazy value; nothing happens when
        // that value is null.
        InteractInfoDescAbility value = (InteractInfoDescAbility) component.photoCellLayoutLazy.getValue();
        if (value != null) {
            value.resetDescription();
        }
    }

    @Override
    public PagerView3 getImageTransition() {
        // Returns the component's own pager field, so callers act on the live pager.
        return component.viewPager;
    }

    @Override
    public ImageView getImageView() {
        // Cover image comes from the feed lazy ability; null when that ability is absent.
        IVideoCellViewAbility lazyValue = (IVideoCellViewAbility) component.feedLazyAbility.getValue();
        if (lazyValue != null) {
            return lazyValue.getCoverImage();
        }
        return null;
    }
}
