/*
 * Stateless helpers for building feed cards: cover aspect ratio, theme-dependent colour and layout
 * choices, count text, a scroll offset for a partly hidden item, and a themed Context for
 * inflating item views. The only shared state is themeWrapperCache, which inflateView fills and
 * reuses through getThemedContext. It is keyed by the Context's string form, so repeated inflation
 * under one Context reuses one wrapper.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class FeedViewUtils {

    public static final ConcurrentHashMap<String, WeakReference<ContextThemeWrapper>> themeWrapperCache = new ConcurrentHashMap();

    public static final FeedViewUtils INSTANCE = new FeedViewUtils();

    /**
     * 获取视频的高宽比（高/宽），视频宽或高为 0 时改用封面尺寸，结果限制在 3/4 到 4/3 之间
     */
    public static float getCoverAspectRatio(Aweme aweme) {
        Video video = aweme.getVideo();
        // A missing video makes both flags false, so that case goes to the else branch, ends as
        // null and gets the 4/3 default.
        boolean hasNoWidthInfo = (video != null && video.getWidth() == 0);
        Video video2 = aweme.getVideo();
        boolean hasNoHeightInfo = (video2 != null && video2.getHeight() == 0);

        Float aspectRatio;
        // Example: a video with width 0 and a 720 by 1280 cover (width by height) gives 1280/720,
        // about 1.78, which the final clamp cuts to 4/3; a cover of width 0 or no cover gives null
        // and the default.
        if (hasNoWidthInfo || hasNoHeightInfo) {
            Video video3 = aweme.getVideo();
            UrlModel cover = video3 != null ? video3.getCover() : null;
            Float h = cover != null ? Float.valueOf((float)cover.getHeight()) : null;
            Float w = cover != null ? Float.valueOf((float)cover.getWidth()) : null;

            if (h != null && w != null && w != 0f) {
                aspectRatio = Float.valueOf(h * 1.0f / w);
            } else {
                aspectRatio = null;
            }
        } else {
            Video video4 = aweme.getVideo();
            if (video4 != null) {
                float h2 = (float) video4.getHeight();
                float w2 = (float) video4.getWidth();
                // Both dimensions are non-zero here, so the division is safe; a 1920 by 1080
                // landscape video gives 0.5625, which the clamp raises to 3/4.
                aspectRatio = h2 * 1.0f / w2;
            } else {
                aspectRatio = null;
            }
        }

        float ratio = aspectRatio != null ? aspectRatio : 4f / 3f;
        return Math.min(Math.max(ratio, 3f / 4f), 4f / 3f);
    }

    public static Integer getThemeColor(Context context) {
        // Mode 3 and any unlisted mode share one attribute; the method passes on whatever
        // ThemeAttrResolver returns for the chosen attribute.
        switch (ThemeMode.mode) {
            case 1:
                return ThemeAttrResolver.resolveColor(R.attr.bn,context);
            case 2:
                return ThemeAttrResolver.resolveColor(R.attr.bw,context);
            case 3:
            default:
                return ThemeAttrResolver.resolveColor(R.attr.yz, context);
        }
    }

    public static String getCountText(long count, Aweme aweme) {
        // Large-text mode is checked before the take-down check, so a taken-down item still shows
        // its count when that mode is on; otherwise zero and negative counts both print as "0".
        if (LargeTextMode.isEnabled()) return ViewCountUtils.getEnhancedCountText(count);

        if (TakeDownUtils.isTakeDown(aweme)) return "0";

        return count > 0 ? NumberFormatter.format(count) : "0";
    }

    public static int getLayoutId() {
        // Radii 4, 6 and 8 each select their own layout; every other value gets the default
        // layout.
        switch (ExploreCardCornerRadius.radius) {
            case 4:
                return R.layout.c73;
            case 6:
                return R.layout.c74;
            case 8:
                return R.layout.c75;
            default:
                return R.layout.c72;
        }
    }

    /**
     * Returns a signed pixel amount for videoItemView relative to the list's visible rectangle.
     * When isAfterMeasurement is set and the item reaches or passes the list bottom with part of
     * it cut off, the result is the visible height minus the full height. For example, top 900,
     * bottom 1200, height 300 and list bottom 1000 give 100 - 300 = -200. Otherwise it returns
     * keepHeight, which is 0 unless the search-bar branch set it.
     */
    public static int computeScrollOffset(FeedRecyclerView feedRecyclerView, View videoItemView, boolean isAfterMeasurement) {
       Rect rect = new Rect();
       videoItemView.getGlobalVisibleRect(rect);
       int top = rect.top;
       int bottom = rect.bottom;
       Rect powerListRect = feedRecyclerView.getOriginalPowerListRect();
       feedRecyclerView.getGlobalVisibleRect(powerListRect);
       int powerListRectTop = powerListRect.top;
       int powerListRectBottom = powerListRect.bottom;

       int keepHeight = 0;
       if (AbTestFlags.isEnabled()) {
          View flSearchBar = videoItemView.getRootView() != null ? videoItemView.getRootView().findViewById(R.id.nb1) : null;
          Rect flSearchBarRect = new Rect();
          if (flSearchBar != null) {
             flSearchBar.getGlobalVisibleRect(flSearchBarRect);
          }

          int flSearchBarRectTop = flSearchBarRect.top;
          // When the list's visible bottom reaches below the search bar's top, the bottom is
          // pulled up to the bar's top for the checks below; if the item reaches that line,
          // keepHeight becomes the bar top minus the unclamped list bottom, a negative value.
          if (powerListRectBottom > flSearchBarRectTop) {
             if (powerListRectBottom > flSearchBarRectTop) powerListRectBottom = flSearchBarRectTop;
             if (bottom >= powerListRectBottom) {
                keepHeight = flSearchBarRectTop - powerListRect.bottom;
             }
          }
       }

       // Only the first return uses this delta; the top-overlap and fully-visible cases compute it
       // but fall through to keepHeight unless the bottom condition also holds.
       int scrollPositionDelta = 0;
       if (top <= powerListRectTop) {
          scrollPositionDelta = rect.bottom - powerListRectTop;
       } else if (bottom >= powerListRectBottom) {
          scrollPositionDelta = powerListRectBottom - top;
       } else {
          scrollPositionDelta = videoItemView.getHeight();
       }

       if (isAfterMeasurement && scrollPositionDelta < videoItemView.getHeight() && bottom >= powerListRectBottom) {
          return scrollPositionDelta - videoItemView.getHeight();
       }
         return keepHeight;
    }

    /**
     * 开关打开时返回套用 R.style.x2 主题的 Context，并按 Context 以弱引用缓存 ContextThemeWrapper
     */
    public static Context getThemedContext(FeedViewUtils utils, Context context) {
        if (!DarkThemeChecker.isEnabled()) return context;
        // The key uses the Context's string form, so each distinct Context gets its own wrapper
        // and cache entry.
        String key = "" + context + "theme_" + R.style.x2;
        WeakReference<android.view.ContextThemeWrapper> ref = themeWrapperCache.get(key);
        if (ref != null) {
            Context cached = (Context) ref.get();
            if (cached != null) {
                return cached;
            }
        }
        // Reached on a first use or when the earlier wrapper has been collected, leaving a cleared
        // reference; the new wrapper replaces it under the same key.
        android.view.ContextThemeWrapper newWrapper = new android.view.ContextThemeWrapper(context, R.style.x2);
        themeWrapperCache.put(key, new WeakReference(newWrapper));
        return newWrapper;
    }

    public static boolean isPrefetchType(int type) {
        return (type == PrefetchMode.STARSHIP_PREFETCH.getValue()) || type == PrefetchMode.SERVER_PREFETCH.getValue();
    }

    public final View inflateView(int viewType, ViewGroup parent) {
        Context context = getThemedContext(this, parent.getContext());
        View view = ViewPreloader.createView(viewType, context);
        // The view is taken from ViewPreloader first, and releaseView is called for this type and
        // context only when isPreloaded reports false; the same view is returned either way.
        if (!ViewPreloader.isPreloaded(viewType,context)) {
            ViewPreloader.releaseView(viewType,context);
        }
        return view;
    }

}
