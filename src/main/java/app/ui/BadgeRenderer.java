/*
 * Fills the image slots of a match animation by writing scaled bitmaps into BitmapRequest2
 * entries, which are looked up by key in a shared map. Avatars load through the host image helper
 * and reach applyBitmap via AvatarReplaceCallback, which copies and scales the bitmap into the
 * slot named by keys[index]. League badges go through loadLeagueInfo and
 * LeagueBadgeBitmapCallback, which renders a badge view and ends in replaceLeagueBitmap. The map
 * and key list are shared by all of these calls, and the only field written is the bitmap of the
 * matching request.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeSection;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class BadgeRenderer {

    /**
     * Scales a rendered badge to the target request's width and height and stores it on that
     * request. Nothing changes if the key has no entry or the source is null, and any exception is
     * logged rather than thrown.
     */
    public static final void replaceLeagueBitmap(Map<String, ? extends BitmapRequest2> bitmapMap, Bitmap source, String key) {
        try {
            BitmapRequest2 request = bitmapMap.get(key);
            if (request != null && source != null) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("image, width ");
                sb.append(request.width);
                sb.append(", height ");
                sb.append(request.height);
                sb.append(". getLeagueInfoBitmap ");
                sb.append(source.getWidth());
                sb.append(", ");
                sb.append(source.getHeight());
                Logger26.logDebug("MatchLottieExtension", StringBuilderUtils.build(sb));
                
                // The scaled result is assigned even if it is null, and the log that follows then
                // reports null dimensions.
                request.bitmap = MatchUtils.scaleBitmap(request.width, request.height, source);
                
                sb = StringBuilderUtils.newBuilder();
                sb.append("new image, width ");
                sb.append(request.bitmap != null ? Integer.valueOf(request.bitmap.getWidth()) : null);
                sb.append(", height ");
                sb.append(request.bitmap != null ? Integer.valueOf(request.bitmap.getHeight()) : null);
                Logger26.logDebug("MatchLottieExtension", StringBuilderUtils.build(sb));
            }
        } catch (Exception e) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("Exception, ");
            sb.append(e);
            Logger26.logDebug("MatchLottieExtension", StringBuilderUtils.build(sb));
        }
    }

    /**
     * Starts the avatar replacement for slot index. With an avatar image model the load is
     * asynchronous and finishes in AvatarReplaceCallback; without one, the fallback is applied at
     * once. If the host helper service is absent, nothing is applied at all.
     */
    public static final void replaceAvatar(int index, Bitmap fallback, MatchUser user, Map<String, ? extends BitmapRequest2> bitmapMap, List<String> keys) {
        try {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("start try to replace avatar, index = ");
            sb.append(index);
            Logger26.logDebug("MatchLottieExtension", StringBuilderUtils.build(sb));
            
            ImageModel imageModel = user.avatarInfo != null ? user.avatarInfo.imageModel : null;
            if (imageModel != null) {
                IHostFrescoHelper helper = ServiceLocator26.getService(IHostFrescoHelper.class);
                if (helper != null) {
                    helper.loadBitmap(imageModel, new AvatarReplaceCallback(fallback, index, bitmapMap, keys));
                }
            } else {
                Logger26.logInfo("MatchLottieExtension", "user imageModel = null");
                // A user without an avatar image still gets an image in this slot, using the
                // fallback.
                applyBitmap(index, fallback, bitmapMap, keys, "avatar lose");
            }
        } catch (Exception e) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("imagePathObservable, replace avatar exception,msg = ");
            sb.append(e.getMessage());
            Logger26.logInfo("MatchLottieExtension", StringBuilderUtils.build(sb));
            
            // A failure while starting the load also applies the fallback, and the message tag
            // tells this case apart in the log.
            applyBitmap(index, fallback, bitmapMap, keys, "exception");
        }
    }

    /**
     * Scales the bitmap returned by BitmapCopier.copy, rather than source itself, to the request's
     * size and stores it in request.bitmap for the slot keys[index]. The message argument only
     * labels the log lines.
     */
    public static final void applyBitmap(int index, Bitmap source, Map<String, ? extends BitmapRequest2> bitmapMap, List<String> keys, String message) {
        String key = "";
        // The size check stops ListProtector.get from being asked for an index past the end; e.g.
        // with two keys, index 2 leaves key empty and the lookup below uses that empty key.
        if (keys.size() > index) {
            key = ListProtector.get(keys, index);
        }
        
        BitmapRequest2 request = bitmapMap.get(key);
        
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(message);
        sb.append(", imageFile is null: ");
        sb.append(request == null);
        sb.append(" imageFilePath ");
        sb.append(key);
        sb.append(',');
        Logger26.logInfo("MatchLottieExtension", StringBuilderUtils.build(sb));
        
        // Both a matching request and a non-null source are required; otherwise only the log line
        // above is written and the slot keeps its current bitmap.
        if (request != null && source != null) {
            Bitmap newBitmap = BitmapCopier.copy(source);
            request.bitmap = MatchUtils.scaleBitmap(request.width, request.height, newBitmap);
            
            sb = StringBuilderUtils.newBuilder();
            sb.append("bitmap height = ");
            sb.append(newBitmap.getHeight());
            sb.append(", width = ");
            sb.append(newBitmap.getWidth());
            Logger26.logInfo("MatchLottieExtension", StringBuilderUtils.build(sb));
            
            sb = StringBuilderUtils.newBuilder();
            sb.append("imageFile height = ");
            sb.append(request.height);
            sb.append(", width = ");
            sb.append(request.width);
            Logger26.logInfo("MatchLottieExtension", StringBuilderUtils.build(sb));
            
            sb = StringBuilderUtils.newBuilder();
            sb.append("imageFile , ");
            sb.append(request);
            Logger26.logDebug("MatchLottieExtension", StringBuilderUtils.build(sb));
            
            // A null result from scaleBitmap is only logged, and the slot's bitmap is left null.
            if (request.bitmap == null) {
                sb = StringBuilderUtils.newBuilder();
                sb.append(message);
                sb.append(" replace error");
                Logger26.logInfo("MatchLottieExtension", StringBuilderUtils.build(sb));
            }
        }
    }

    /**
     * Starts an asynchronous league-badge load for slot index. It returns false when the user has
     * badge info and true when there is none, so the result reflects only whether badge info
     * exists: it is false even when the helper service is absent and no load starts.
     */
    public static final boolean loadLeagueInfo(MatchUser user, Context context, LinkedList<Bitmap> bitmaps, Map<String, ? extends BitmapRequest2> bitmapMap, List<String> keys, int index, BadgeSize badgeSize) {
        GiftGalleryBadgeInfo badgeInfo = user.badgeInfo;
        if (badgeInfo != null) {
            IHostFrescoHelper helper = ServiceLocator26.getService(IHostFrescoHelper.class);
            if (helper != null) {
                GiftGalleryBadgeSection leagueInfo = badgeInfo.leagueInfo;
                // A null league section passes a null icon to loadBitmap, and the callback
                // captures the bitmaps list so that each rendered badge is also appended to it.
                helper.loadBitmap(leagueInfo != null ? leagueInfo.icon : null, new LeagueBadgeBitmapCallback(context, badgeSize, badgeInfo, bitmaps, bitmapMap, keys, index));
            }
            return false;
        }
        return true;
    }
}
