/*
 * Maps a CreativeTemplate's templateType to a name: 1 gives image_generation and 2 gives
 * video_generation, while null or any other value gives null.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate;

public final class CreativeTemplateNames {

    public static final String getTemplateTypeName(CreativeTemplate template) {
        Integer type = template.templateType;
        // The null check has to come first, because the comparisons below unbox the Integer and
        // would throw on null.
        if (type == null) return null;
        if (type == 1) return "image_generation";
        if (type == 2) return "video_generation";
        return null;
    }
}
