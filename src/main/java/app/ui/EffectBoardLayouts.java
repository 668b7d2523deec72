/*
 * Static helpers that keep a BoardItem2's BoardConfig in step with its on-screen view.
 * createBoardView inflates and measures the board view, stores the measured size as the window
 * size, then calls release. For EffectBoardImpl, release runs convertBoardToVideoCoordinate2. That
 * method turns the window rectangle into fractions of the real video area using margins and video
 * size from LiveScreenLayoutUtil. updatePosition and updateScale write into the config and notify
 * the anchor's effect board service when one is returned.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.effect.api.IEffectService;

import java.util.ArrayList;

public final class EffectBoardLayouts {
    /**
     * Produces xVideo/yVideo as the board's center and wVideo/hVideo as its size, each relative to
     * the real video area, and writes them into the config.
     */
    public static void convertBoardToVideoCoordinate2(BoardItem2 boardItem) {
        float f = boardItem.getConfig().windowX;
        float f2 = boardItem.getConfig().windowY;
        float f3 = boardItem.getConfig().windowWidth;
        float f4 = boardItem.getConfig().windowHeight;
        int i = LiveScreenLayoutUtil.marginLeft;
        int i2 = LiveScreenLayoutUtil.marginTop;
        int i3 = LiveScreenLayoutUtil.realVideoWidth;
        int i4 = LiveScreenLayoutUtil.realVideoHeight;
        int i5 = boardItem.getConfig().realVideoWidth;
        int i6 = boardItem.getConfig().realVideoHeight;
        // The diagnostic strings built in these pooled builders are released and not kept, so none
        // of the computed values depend on them.
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("convertBoardToVideoCoordinate() raw inputs:\n");
        sb.append("  window(x,y,w,h)=(");
        sb.append(f);
        sb.append(',');
        sb.append(f2);
        sb.append(',');
        sb.append(f3);
        sb.append(',');
        sb.append(f4);
        sb.append(")\n");
        sb.append("  helper(marginLeft,marginTop,videoW,videoH)=(");
        sb.append(i);
        sb.append(',');
        sb.append(i2);
        sb.append(',');
        sb.append(i3);
        sb.append(',');
        sb.append(i4);
        sb.append(")\n");
        sb.append("  config(before)(videoW,videoH)=(");
        sb.append(i5);
        sb.append(',');
        sb.append(i6);
        sb.append(')');
        StringBuilderUtils.release(sb);
        // A non-zero helper video size overrides the size stored in the config, and zero keeps the
        // stored one as a fallback. Negative helper values still override.
        if (i3 != 0) {
            boardItem.getConfig().realVideoWidth = i3;
            StringBuilder sb2 = StringBuilderUtils.acquire();
            sb2.append("override realVideoWidth with helper value: ");
            sb2.append(i3);
            StringBuilderUtils.release(sb2);
        } else {
            StringBuilder sb3 = StringBuilderUtils.acquire();
            sb3.append("helper realVideoWidth is 0, keep config value: ");
            sb3.append(i5);
            StringBuilderUtils.release(sb3);
        }
        if (i4 != 0) {
            boardItem.getConfig().realVideoHeight = i4;
            StringBuilder sb4 = StringBuilderUtils.acquire();
            sb4.append("override realVideoHeight with helper value: ");
            sb4.append(i4);
            StringBuilderUtils.release(sb4);
        } else {
            StringBuilder sb5 = StringBuilderUtils.acquire();
            sb5.append("helper realVideoHeight is 0, keep config value: ");
            sb5.append(i6);
            StringBuilderUtils.release(sb5);
        }
        int i7 = boardItem.getConfig().realVideoWidth;
        int i8 = boardItem.getConfig().realVideoHeight;
        ArrayList<String> arrayList = new ArrayList<>();
        // These checks only collect messages. A bad board size or negative margin does not stop
        // the conversion.
        if (f3 <= 0.0f || f4 <= 0.0f) {
            StringBuilder sb6 = StringBuilderUtils.acquire();
            sb6.append("invalid board size (w=");
            sb6.append(f3);
            sb6.append(" h=");
            sb6.append(f4);
            sb6.append(')');
            arrayList.add(StringBuilderUtils.release(sb6));
        }
        if (i7 <= 0 || i8 <= 0) {
            StringBuilder sb7 = StringBuilderUtils.acquire();
            sb7.append("invalid video size (w=");
            sb7.append(i7);
            sb7.append(" h=");
            sb7.append(i8);
            sb7.append(')');
            arrayList.add(StringBuilderUtils.release(sb7));
        }
        if (i < 0 || i2 < 0) {
            StringBuilder sb8 = StringBuilderUtils.acquire();
            sb8.append("negative margins (left=");
            sb8.append(i);
            sb8.append(" top=");
            sb8.append(i2);
            sb8.append(')');
            arrayList.add(StringBuilderUtils.release(sb8));
        }
        if (!arrayList.isEmpty()) {
            StringBuilder sb9 = StringBuilderUtils.acquire();
            sb9.append("sanityCheck FAILED: ");
            sb9.append(ListUtils17.joinList(arrayList, "; ", null, null, null, 62));
            StringBuilderUtils.release(sb9);
        }
        // Only a zero video width or height ends the method early, before any division by it.
        // Negative sizes continue.
        if (i7 == 0 || i8 == 0) {
            StringBuilder sb10 = StringBuilderUtils.acquire();
            sb10.append("skip conversion: invalid video size (videoWidth=");
            sb10.append(i7);
            sb10.append(" videoHeight=");
            sb10.append(i8);
            sb10.append(')');
            StringBuilderUtils.release(sb10);
            return;
        }
        // Normalize the board's center and size against the real video area.
        float f5 = ((f3 / 2.0f) + f) - i;
        float f6 = ((f4 / 2.0f) + f2) - i2;
        float f7 = i7;
        // Example: windowX 100, width 200, marginLeft 20 and video width 1000 give a center of
        // 100+100-20 = 180. That yields xVideo 0.18 and wVideo 0.2.
        float f8 = f5 / f7;
        float f9 = i8;
        float f10 = f6 / f9;
        float f11 = f3 / f7;
        float f12 = f4 / f9;
        // Centers within -0.05 to 1.05 pass quietly. Values beyond that range only produce a
        // message and are written anyway.
        if (f8 < -0.05f || f8 > 1.05f || f10 < -0.05f || f10 > 1.05f) {
            StringBuilder sb11 = StringBuilderUtils.acquire();
            sb11.append("normalized center out of range: xVideo=");
            sb11.append(f8);
            sb11.append(" yVideo=");
            sb11.append(f10);
            sb11.append(" (margin or realVideo size may be incorrect)");
            StringBuilderUtils.release(sb11);
        }
        // Non-positive sizes or sizes over twice the video are flagged the same way but still
        // stored.
        if (f11 <= 0.0f || f12 <= 0.0f || f11 > 2.0f || f12 > 2.0f) {
            StringBuilder sb12 = StringBuilderUtils.acquire();
            sb12.append("normalized size looks abnormal: wVideo=");
            sb12.append(f11);
            sb12.append(" hVideo=");
            sb12.append(f12);
            StringBuilderUtils.release(sb12);
        }
        boardItem.getConfig().xVideo = f8;
        boardItem.getConfig().yVideo = f10;
        boardItem.getConfig().wVideo = f11;
        boardItem.getConfig().hVideo = f12;
        StringBuilder sb13 = StringBuilderUtils.acquire();
        sb13.append("final result written:\n");
        sb13.append("  xVideo=");
        sb13.append(boardItem.getConfig().xVideo);
        sb13.append(", yVideo=");
        sb13.append(boardItem.getConfig().yVideo);
        sb13.append(", wVideo=");
        sb13.append(boardItem.getConfig().wVideo);
        sb13.append(", hVideo=");
        sb13.append(boardItem.getConfig().hVideo);
        StringBuilderUtils.release(sb13);
    }

    /**
     * Builds a board view that is already measured and laid out, inside a wrap-content FrameLayout
     * whose direction follows the RTL setting.
     */
    public static final View createBoardView(BoardItem2 boardItem2, Context context) {
        int i;
        boolean isRtl = DisplayUtils3.isRtl();
        FrameLayout frameLayout = new FrameLayout(context);
        if (isRtl) {
            // 1 and 0 are View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR.
            i = 1;
        } else {
            i = 0;
        }
        frameLayout.setLayoutDirection(i);
        ViewUtils2.applyLayoutParams(frameLayout, new FrameLayout.LayoutParams(-2, -2));
        View view = ViewUtils2.inflateLayout(ViewUtils2.getLayoutInflater(context), boardItem2.getLayoutId(), frameLayout, true);
        // The free space is the screen size minus the config's margins. A 1080 px wide screen with
        // left and right margins of 40 leaves 1000 px.
        float screenWidth = (ScreenUtils9.screenWidth(context) - boardItem2.getConfig().marginRight) - boardItem2.getConfig().marginLeft;
        float screenHeight = (ScreenUtils9.screenHeight(context) - boardItem2.getConfig().marginTop) - boardItem2.getConfig().marginBottom;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-2, -2);
        }
        // wrap_content is bounded by the free screen space, match_parent fills it, fixed sizes are kept.
        int width = layoutParams.width;
        int widthSpec = width != ViewGroup.LayoutParams.WRAP_CONTENT
                ? width != ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec((int) screenWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec((int) screenWidth, View.MeasureSpec.AT_MOST);
        int height = layoutParams.height;
        view.measure(widthSpec,
                height != ViewGroup.LayoutParams.WRAP_CONTENT
                ? height != ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec((int) screenHeight, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec((int) screenHeight, View.MeasureSpec.AT_MOST));
        // Laying out at the origin gives the view its measured bounds before it is attached
        // anywhere.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The measured size becomes the window size, which release then converts. windowX and
        // windowY are left untouched here.
        boardItem2.getConfig().windowWidth = view.getMeasuredWidth();
        boardItem2.getConfig().windowHeight = view.getMeasuredHeight();
        boardItem2.release();
        view.setClickable(true);
        view.setFocusable(true);
        return view;
    }

    public static final void updatePosition(BoardItem2 boardItem2, float f, float f2) {
        boardItem2.getConfig().windowX = f;
        boardItem2.getConfig().windowY = f2;
        // IEffectService is used without a null check. A missing board service only skips the move
        // notification.
        EffectBoardService effectBoardService = ServiceLocator.getService(IEffectService.class).getEffectBoardService("anchor", "");
        if (effectBoardService != null) {
            effectBoardService.notifyBoardMoved(boardItem2);
        }
    }

    public static final void updateScale(BoardItem2 boardItem2, float f) {
        // The scale goes straight into the config, and listeners learn of it through
        // notifyBoardScaled.
        boardItem2.getConfig().scale = f;
        EffectBoardService effectBoardService = ServiceLocator.getService(IEffectService.class).getEffectBoardService("anchor", "");
        if (effectBoardService != null) {
            effectBoardService.notifyBoardScaled(boardItem2);
        }
    }
}
