/*
 * Computes crop display extras for a video track slot. It reads the source size and four crop
 * edges, fits the source into a preview area derived from the screen size minus the navigation bar
 * height and fixed offsets, then writes the scale, crop aspect ratio and X/Y translation as string
 * extras on the slot. Nothing is written when the slot has no video segment. The singleton holds
 * no state; all the work is done in the static method.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLEStyCrop;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public final class EffectPointCropper {

    public static final EffectPointCropper instance;

    static {
        
        instance = new EffectPointCropper();
    }

    public static void updateCropExtras(NLETrackSlot track) {
        
        NLESegmentVideo segmentVideo = NLESegmentVideo.LJJIIZ(track.LJIJJLI());

        if (segmentVideo != null) {
            
            // These defaults apply when the segment has no resource, giving a natural ratio of 0 /
            // 1 = 0.
            float natureWidth = 0.0F, natureHeight = 1.0F;
            
            NLEResourceNode resourceNode1 = segmentVideo.LJFF();
            if (resourceNode1 != null) {
                natureWidth = resourceNode1.LJI();
            }
            
            NLEResourceNode resourceNode = segmentVideo.LJFF();
            if (resourceNode != null) {
                natureHeight = resourceNode.LIZIZ();
            }
                        
            float left = 0.0F, 
                  right = 0.0F, 
                  top = 0.0F, 
                  bottom = 0.0F;
            
            NLEStyCrop styCrop = segmentVideo.LJJIJIIJI();
            if (styCrop != null) {
                left = styCrop.LIZJ();
            }
            
            NLEStyCrop rightCrop = segmentVideo.LJJIJIIJI();
            if (rightCrop != null) {
                right = rightCrop.LIZ();
            }
            
            NLEStyCrop topCrop = segmentVideo.LJJIJIIJI();
            if (topCrop != null) {
                top = topCrop.LJFF();
            }
            
            NLEStyCrop bottomCrop = segmentVideo.LJJIJIIJI();
            if (bottomCrop != null) {
                bottom = bottomCrop.LJII();
            }
            
            // Extents are left minus right and top minus bottom, e.g. left 0.8 and right 0.2 give
            // a cropWidth of 0.6.
            float cropWidth = left - right;
            float cropHeight = top - bottom;

            float natureRatio = natureWidth / natureHeight;
            // Aspect of the cropped area in source pixels, e.g. a 1920x1080 source with cropWidth
            // 0.5 and cropHeight 1 gives 960 / 1080 ≈ 0.89.
            float cropRatio = (natureWidth * cropWidth) / (natureHeight * cropHeight);
            
            int statusHeight = ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(ServiceLocator30.instance);
            
            int screenWidth = ScreenUtils5.getScreenWidth();

            float nowHeight = ScreenUtils5.getScreenHeight();

            // Seven fixed amounts (44, 44, 70, 51, 44, 15, 18) pass through the same two helpers
            // and are all subtracted from the available height below.
            float step1 = DimensionUtils2.toPx(DpConverter2.toDp(44));

            float step2 = DimensionUtils2.toPx(DpConverter2.toDp(44));

            float step3 = DimensionUtils2.toPx(DpConverter2.toDp(70));

            float step4 = DimensionUtils2.toPx(DpConverter2.toDp(51));

            float step5 = DimensionUtils2.toPx(DpConverter2.toDp(44));

            float step6 = DimensionUtils2.toPx(DpConverter2.toDp(15));

            float step7 = DimensionUtils2.toPx(DpConverter2.toDp(18));

            // Screen height minus the navigation bar and the fixed dp offsets.
            int screenHeight2 = (int) (nowHeight - statusHeight 
                    - step1
                    - step2
                    - step3
                    - step4
                    - step5
                    - step6
                    - step7);

            float baseWidth;
            // Landscape or square sources take the full screen width; portrait sources take the
            // available height and derive their width from the ratio, e.g. ratio 0.5 with 1400 px
            // available gives 700.
            if (natureRatio >= 1.0F) {
                baseWidth = screenWidth;
            } else {
                baseWidth = screenHeight2 * natureRatio;
            }
            // Height follows from the chosen width, so baseWidth / baseHeight keeps the source
            // ratio.
            float baseHeight = baseWidth / natureRatio;

            float scaledSize;
            float viewRatio;
            // A wide crop is scaled so its width fills the screen, e.g. a 1080 px screen and
            // cropWidth 0.5 give scaledSize 2160 and, against a base width of 1080, viewRatio 2.
            if (cropRatio >= 1.0F) {
                scaledSize = screenWidth / cropWidth;
                viewRatio = scaledSize / baseWidth;
            } else {
                scaledSize = screenHeight2 / cropHeight * natureRatio;
                // The ratio is multiplied in and divided out again, so viewRatio equals
                // screenHeight2 / cropHeight / baseHeight.
                viewRatio = scaledSize / natureRatio / baseHeight;
            }

            // Offset of the crop center from the frame middle in normalized units, e.g. left 0.8
            // and right 0.4 give 0.6 - 0.5 = 0.1.
            float xCenter = (left + right) / 2 - 0.5f;
            
            float transX = xCenter * scaledSize / screenWidth;

            float yCenter = (top + bottom) / 2 - 0.5f;
            
            // The vertical offset is divided by screenWidth as well, the same as the horizontal
            // one.
            float transY = yCenter * scaledSize / screenWidth;

            // Values are stored as decimal strings via String.valueOf, so readers must parse them
            // back into floats.
            track.setExtra("ep_crop_scale", String.valueOf(viewRatio));
            
            track.setExtra("ep_crop_ratio", String.valueOf(cropRatio));
            
            track.setExtra("ep_crop_transX", String.valueOf(transX));
            
            track.setExtra("ep_crop_transY", String.valueOf(transY));

        }
    }
}
