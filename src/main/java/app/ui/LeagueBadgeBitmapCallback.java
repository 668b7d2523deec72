/*
 * Turns a loaded league icon into a badge bitmap. It builds a MatchRankBadgeView bound to the
 * badge info and puts the icon behind one child view. It then measures and lays the view out at a
 * fixed dp size and draws it into a new ARGB_8888 bitmap. That bitmap is appended to the shared
 * bitmaps list and written into slot keys[index] through BadgeRenderer.replaceLeagueBitmap.
 * BadgeRenderer.loadLeagueInfo creates each instance and supplies all of its state as fields.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeSection;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkMicGiftGalleryDisplayText;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import X._0E6t;

public final class LeagueBadgeBitmapCallback implements BitmapReadyCallback {

    public final Context context;
    public final BadgeSize badgeSize;
    public final GiftGalleryBadgeInfo badgeInfo;
    public final LinkedList<Bitmap> bitmaps;
    public final Map<String, BitmapRequest2> imagePathMap;
    public final List<String> imagePaths;
    public final int index;

    public LeagueBadgeBitmapCallback(Context ctx, BadgeSize size, GiftGalleryBadgeInfo info, LinkedList<Bitmap> bmps, Map<String, ? extends BitmapRequest2> map, List<String> paths, int idx) {
        this.context = ctx;
        this.badgeSize = size;
        this.badgeInfo = info;
        this.bitmaps = bmps;
        this.imagePathMap = (Map<String, BitmapRequest2>) map;
        this.imagePaths = paths;
        this.index = idx;
    }

    @Override
    public void onBitmapReady(Bitmap source) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("League onNewResultImpl success, back bitmap: ");
        sb.append(source);
        sb.append(" bitmap is recyle: ");
        sb.append(source != null ? Boolean.valueOf(source.isRecycled()) : null);
        Logger26.logInfo("MatchLottieExtension", StringBuilderUtils.build(sb));

        // Without a context no view can be built, so the loaded icon is dropped and the slot is
        // left untouched.
        if (context != null) {
            MatchRankBadgeView badgeView = new MatchRankBadgeView(context, null, badgeSize);
            badgeView.bind(badgeInfo, false);
            
            View bgView = badgeView.findViewById(R.id.l6e);
            if (bgView != null) {
                // The source bitmap, which may be null, is passed with the resources into a _0E6t
                // set as the background of the child found by R.id.l6e; if that child is absent,
                // the badge is drawn without the icon.
                bgView.setBackground(new _0E6t(context.getResources(), source));
            }
            
            // DEFAULT size uses a 36 by 16 dp box and any other size uses 27 by 14 dp, converted
            // to pixels and truncated to int.
            int width = (int) DisplayUtils3.dpToPx(badgeSize == BadgeSize.DEFAULT ? 36.0f : 27.0f);
            int height = (int) DisplayUtils3.dpToPx(badgeSize == BadgeSize.DEFAULT ? 16.0f : 14.0f);
            
            // EXACTLY specs force the view to that box, so layout gets the same measured size and
            // the bitmap matches it.
            badgeView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            );
            // Layout must follow measure and come before createBitmap, because getWidth and
            // getHeight stay 0 until layout runs and createBitmap rejects a zero size.
            badgeView.layout(0, 0, badgeView.getMeasuredWidth(), badgeView.getMeasuredHeight());
            
            StringBuilder debugSb = StringBuilderUtils.newBuilder();
            debugSb.append("view, width ");
            debugSb.append(badgeView.getWidth());
            debugSb.append(", height ");
            debugSb.append(badgeView.getHeight());
            Logger26.logDebug("MatchLottieExtension", StringBuilderUtils.build(debugSb));
            
            Bitmap finalBitmap = Bitmap.createBitmap(badgeView.getWidth(), badgeView.getHeight(), Bitmap.Config.ARGB_8888);
            // The view is not attached to any window; it is drawn off-screen only to capture its
            // pixels.
            ViewDrawer.draw(new Canvas(finalBitmap), badgeView);
            
            StringBuilder logSb = StringBuilderUtils.newBuilder();
            logSb.append("RankBadgeView ");
            logSb.append(badgeView.hashCode());
            logSb.append(", leagueInfo: ");
            String content = null;
            // The league text is read only for the log. badgeInfo is non-null here, because
            // loadLeagueInfo creates this callback only when the user has badge info.
            GiftGalleryBadgeSection leagueInfo = badgeInfo.leagueInfo;
            if (leagueInfo != null) {
                LinkMicGiftGalleryDisplayText displayText = leagueInfo.displayText;
                if (displayText != null) {
                    content = displayText.content;
                }
            }
            logSb.append(content);
            Logger26.logDebug("MatchLottieExtension", StringBuilderUtils.build(logSb));
            
            // The bitmap is added to the shared list before the slot update, so it stays listed
            // even if the replacement below throws.
            bitmaps.add(finalBitmap);
            
            try {
                // imagePaths.get(index) can throw for an out-of-range index; the catch logs that
                // error so it does not leave the callback.
                BadgeRenderer.replaceLeagueBitmap(imagePathMap, finalBitmap, imagePaths.get(index));
            } catch (Exception e) {
                StringBuilder errSb = StringBuilderUtils.newBuilder();
                errSb.append("replaceLeagueBitmap Exception, ");
                errSb.append(e);
                Logger26.logDebug("MatchLottieExtension", StringBuilderUtils.build(errSb));
            }
        }
    }
}
