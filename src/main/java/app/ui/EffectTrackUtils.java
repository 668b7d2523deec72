/*
 * Static helpers and shared state for effect tracking. They cover a report function that picks a
 * callback and a count label by media kind, a global list of selected effects, a current page name
 * passed to each report, and a shrink-and-fade exit animation.
 */
package app.ui;

import Y.ARunnableS87S0100000_2;

import android.view.View;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;

public final class EffectTrackUtils {
    public static ArrayList<MediaItem3> selectedEffects;
    /**
     * Starts as DEFAULT_PAGE and is sent as the page argument of every report call in
     * logEffectUsage.
     */
    public static String currentPage;

    public static final String UPLOAD_PAGE = "upload_page";
    public static final String DEFAULT_PAGE = "video_shoot_page_picker";

    static {
        selectedEffects = new ArrayList<>();
        currentPage = DEFAULT_PAGE;
    }

    public static final void logEffectUsage(ArrayList<MediaItem3> arrayList, Effect effect, MediaKind mediaKind, StickerUploadCallback2 uploadCallback, StickerReportCallback2 reportCallback, String source) {
        // For video, the upload callback is preferred and gets the label video_cnt; otherwise the
        // report callback is used, with no label. Other kinds use only the upload callback, with
        // photo_cnt, and report nothing without it. Ids stay null when effect is null. Example: 3
        // photos, an effect and an upload callback give onReport(3, effectId, resourceId, source,
        // currentPage, "photo_cnt").
        if (mediaKind == MediaKind.VIDEO) {
            String effectId = null;
            if (uploadCallback != null) {
                String resourceId = null;
                if (effect != null) {
                    effectId = effect.getEffect_id();
                    resourceId = effect.getResource_id();
                }
                uploadCallback.onReport(arrayList.size(), effectId, resourceId, source, currentPage, "video_cnt");
            } else if (reportCallback != null) {
                String resourceId = null;
                if (effect != null) {
                    effectId = effect.getEffect_id();
                    resourceId = effect.getResource_id();
                }
                reportCallback.onReport(arrayList.size(), effectId, resourceId, source, currentPage);
            }
        } else if (uploadCallback != null) {
            String photoEffectId = null;
            String resourceId = null;
            if (effect != null) {
                photoEffectId = effect.getEffect_id();
                resourceId = effect.getResource_id();
            }
            uploadCallback.onReport(arrayList.size(), photoEffectId, resourceId, source, currentPage, "photo_cnt");
        }
    }

    public static final void setSelectedEffects(ArrayList<MediaItem3> arrayList) {
        // The old list is cleared before the reference is replaced, so any holder of the previous
        // list sees it emptied. Passing the current list itself leaves it empty.
        selectedEffects.clear();
        selectedEffects = arrayList;
    }

    public static final void animateOut(View view) {
        // The pivot sits at the center, so the view shrinks toward its middle. Scale and alpha
        // reach 0 over 100 ms, and then a runnable receives the view.
        view.setPivotX(((float) view.getWidth()) / 2.0f);
        view.setPivotY(((float) view.getHeight()) / 2.0f);
        view.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setDuration(100).withEndAction(new ARunnableS87S0100000_2(view, 103)).start();
    }
}
