/*
 * Builds analytics parameters for the photo post page from a VideoPublishEditModel and reports
 * them. buildBaseParams fills the creation, shoot, content and picture-count fields. The two
 * add-text reporters extend those fields through a caller's customiser plus a sticker flag before
 * tracking. The other helpers test the description for saved inspiration or photo-text strings,
 * and reportInspirationUsage writes the counts and lengths of those matches to a
 * StringSetReporter.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PostPageAnalytics {
    public static final PostPageAnalytics INSTANCE = new PostPageAnalytics();

    public static EventParams7 buildBaseParams(VideoPublishEditModel model) {
        EventParams7 params = new EventParams7();
        params.putString("creation_id", model.getCreationId());
        params.putString("shoot_way", model.mShootWay);
        params.putString("content_source", PublishEditHelper3.getContentSourceType(model));
        params.putString("content_type", PublishEditHelper3.getContentTypeStr(model));
        params.putString("enter_from", "video_post_page");
        ImageAlbumData album = model.getImageAlbumData();
        List<SingleImageData> images;
        int count = 0;
        // pic_cnt stays 0 when the model has no album or the album has no image list.
        if (album != null && (images = album.getImageList()) != null) {
            count = images.size();
        }
        params.putInt(count, "pic_cnt");
        return params;
    }

    public static void putCaptionFlag(EventParams7 params, String caption) {
        int flag;
        // The caption must be non-null: a non-empty one gives 1, an empty one gives 0.
        if (caption.length() > 0) {
            flag = 1;
        } else {
            flag = 0;
        }
        params.putInt(flag, "with_caption");
    }

    public static void putDescriptionFlag(EventParams7 params, String description) {
        int flag;
        if (description.length() > 0) {
            flag = 1;
        } else {
            flag = 0;
        }
        params.putInt(flag, "with_description");
    }

    /**
     * Returns true at the first saved inspiration found as a case-sensitive substring. An empty
     * inspiration string matches any description.
     */
    public static boolean containsInspiration(VideoPublishEditModel model, String description) {
        Iterator<String> it = model.creativeModel.imagePublishBackSaveModel.inspirations.iterator();
        while (it.hasNext()) {
            if (StringsKt.contains(description, it.next(), false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same check, made against the saved photo-text strings.
     */
    public static boolean containsPhotoText(VideoPublishEditModel model, String description) {
        Iterator<String> it = model.creativeModel.imagePublishBackSaveModel.photoTexts.iterator();
        while (it.hasNext()) {
            if (StringsKt.contains(description, it.next(), false)) {
                return true;
            }
        }
        return false;
    }

    public static void reportInspirationUsage(VideoPublishEditModel model, StringSetReporter reporter, String description) {
        INSTANCE.getClass();

        ArrayList matchedInspirations =
                new ArrayList<String>();

        // Whitespace is removed from the whole description, so the remaining-length figure counts
        // only non-space characters.
        String stripped = new Regex("\\s+").replace(description, "");

        int inspirationCount = 0;
        int inspirationLength = 0;

        for (String insp : model.creativeModel.imagePublishBackSaveModel.inspirations) {

            // Matching uses the original strings, case-sensitive and whitespace included, while
            // lengths use the whitespace-stripped copies. Each inspiration counts once, however
            // often it occurs.
            if (StringsKt.contains(description, insp, false)) {
                inspirationCount++;

                String cleaned = new Regex("\\s+").replace(insp, "");

                // Each match adds its stripped length plus one. For example, matches "a b" and
                // "cd" give 3 + 3 = 6.
                inspirationLength += cleaned.length() + 1;

                matchedInspirations.add(cleaned);
            }
        }

        // Follow-up inspirations are only counted, and their text is added to neither the lengths
        // nor the content.
        Iterator<String> continueIt = model.creativeModel.imagePublishBackSaveModel.continueInspirations.iterator();

        int continueCount = 0;

        while (continueIt.hasNext()) {
            if (StringsKt.contains(description, continueIt.next(), false)) {
                continueCount++;
            }
        }

        PostPageAnalytics analytics = INSTANCE;
        analytics.getClass();

        reporter.putInt(inspirationCount > 0 ? 1 : 0, "is_inspiration_added");

        reporter.putString("topic_type", model.creativeModel.imagePublishBackSaveModel.hitVertical);

        reporter.putInt(continueCount, "inspiration_followed_text_cnt");

        // Example: "hi there" strips to 7 characters, and the matched inspiration "there"
        // contributes 6, giving 1. Because of the extra one per match the value can go negative:
        // description "a" matching "a" gives 1 - 2 = -1.
        reporter.putInt(stripped.length() - inspirationLength, "text_length_without_inspiration");

        reporter.putInt(inspirationCount, "used_inspiration_cnt");

        reporter.putInt(inspirationLength, "inspiration_text_length");

        reporter.putString("inspiration_content",
                ListUtils17.joinToString(matchedInspirations, null, null, null, null, 63));

        Iterator<String> photoTextIt = model.creativeModel.imagePublishBackSaveModel.photoTexts.iterator();

        int photoTextCount = 0;
        int photoTextLength = 0;

        while (photoTextIt.hasNext()) {

            String item = photoTextIt.next();

            // Unlike inspiration lengths, photo-text lengths use the raw string, whitespace
            // included.
            if (StringsKt.contains(description, item, false)) {

                photoTextCount++;

                photoTextLength += item.length();
            }
        }

        analytics = INSTANCE;
        analytics.getClass();

        reporter.putInt(photoTextCount > 0 ? 1 : 0, "is_photo_text_added");

        reporter.putInt(photoTextLength, "photo_text_used_length");
    }

    /**
     * The customiser gets the base params and must return an EventParams7, because its result is
     * cast and used in place of the original.
     */
    public static void reportAddTextClick(VideoPublishEditModel model, String method, Function1 customizer) {
        EventParams7 params = buildBaseParams(model);
        params = (EventParams7) customizer.invoke(params);

        int hasSticker;
        if (model.hasTextSticker()) {
            hasSticker = 1;
        } else {
            hasSticker = 0;
        }

        params.putInt(hasSticker, "with_text_sticker");
        params.putString("enter_method", method);
        EventTracker43.trackEventAll("click_adding_text_in_photo", params.params);
    }

    /**
     * Identical to reportAddTextClick except for the event name.
     */
    public static void reportAddTextShow(VideoPublishEditModel model, String method, Function1 customizer) {
        EventParams7 params = buildBaseParams(model);
        params = (EventParams7) customizer.invoke(params);

        int hasSticker;
        if (model.hasTextSticker()) {
            hasSticker = 1;
        } else {
            hasSticker = 0;
        }

        params.putInt(hasSticker, "with_text_sticker");
        params.putString("enter_method", method);
        EventTracker43.trackEventAll("show_adding_text_in_photo", params.params);
    }
}
