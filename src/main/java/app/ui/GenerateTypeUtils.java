/*
 * Converts between task type strings, integer type codes, generation type names, task codes and
 * load sources. toTypeCode maps text or image sources to image as 1 and to video as 2. toTypeName
 * turns 1 and 2 into image_generation and video_generation, so
 * toTypeName(toTypeCode("image_2_video")) gives video_generation.
 */
package app.ui;

public final class GenerateTypeUtils {
    public static final int toTaskCode(Integer num) {
        // Only 1 and 2 have task codes, 5 and 6; null and every other value give 0.
        if (num != null && num.intValue() == 1) {
            return 5;
        }
        if (num != null && num.intValue() == 2) {
            return 6;
        }
        return 0;
    }

    public static final Integer toTypeCode(String str) {
        // Null and unrecognized strings return null rather than a code.
        if (str != null) {
            switch (str) {
                case "text_2_image":
                case "image_2_image":
                    return 1;
                case "text_2_video":
                case "image_2_video":
                    return 2;
            }
        }
        return null;
    }

    public static final String toTypeName(Integer num) {
        if (num != null && num.intValue() == 1) {
            return "image_generation";
        }
        if (num != null && num.intValue() == 2) {
            return "video_generation";
        }
        return null;
    }

    public static final DeepThinkMode toLoadSource(TakoTaskInfo task) {
        // A null task, a null type or an unrecognized type all fall back to NONE.
        if (task != null) {
            String taskType = task.getTaskType();
            if (taskType != null) {
                switch (taskType) {
                    case "text_2_image":
                    case "image_2_image":
                        return DeepThinkMode.EDIT_IMAGE;
                    case "text_2_video":
                    case "image_2_video":
                        return DeepThinkMode.IMAGE_TO_VIDEO;
                }
            }
        }
        return DeepThinkMode.NONE;
    }
}
