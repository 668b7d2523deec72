/*
 * Produces string fields describing AI-created content in an edit. It scans the edit's AIGC media
 * list for completed text-to-video and text-to-image items and derives a used flag and a
 * content-type label from them. It then asks the playground service for the generation type to
 * fill the video-tool fields. Each call returns a new ordered map, and getImageCount is a separate
 * static helper that build does not call.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.aiplayground.IAIPlaygroundMobService;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * EditorPro AI 创作字段构建器
 * 填充 is_editorpro_ai_create 和 ai_create_content_type 字段
 */
public final class EditorProAIGCFieldsBuilder implements FieldsBuilder {

    // 输入图片数量：优先取图片列表，否则单个非空路径计为 1
    public static int getImageCount(EditorProAIGCMediaItemModel model) {
        // A list of three paths gives 3; an empty list with imagePath "a.jpg" gives 1; an empty
        // list and an empty path give 0.
        int count = model.param.imagePathList.size();
        if (count <= 0) {
            count = model.param.imagePath.length() > 0 ? 1 : 0;
        }
        return count;
    }

    @NotNull
    @Override
    public Map<String, String> build(@NotNull BuildContext context) {
        List<EditorProAIGCMediaItemModel> mediaList = context.editModel.creativeModel.editorProAIGCInfoModel.editorProAIGCMediaItemModelList;

        // Takes only the first item that is both COMPLETE and T2V_TYPE; later matches and
        // unfinished items are ignored, and no match leaves null.
        EditorProAIGCMediaItemModel videoAsset = mediaList.stream()
                .filter(item -> item.status == EditorProAIGCMediaItemModelStatus.COMPLETE
                        && item.type == AIGCGenerationParamType.T2V_TYPE)
                .findFirst()
                .orElse(null);

        EditorProAIGCMediaItemModel imageAsset = mediaList.stream()
                .filter(item -> item.status == EditorProAIGCMediaItemModelStatus.COMPLETE
                        && item.type == AIGCGenerationParamType.T2I_TYPE)
                .findFirst()
                .orElse(null);

        // is_editorpro_ai_create: "1" 表示使用了 AI 创作，"0" 表示未使用
        String isEditorproAiCreate = (videoAsset != null || imageAsset != null) ? "1" : "0";

        // ai_create_content_type: 包含 AI 创作内容的类型
        String aiCreateContentType;
        if (videoAsset != null && imageAsset == null) {
            aiCreateContentType = "ai_video";
        } else if (videoAsset == null && imageAsset != null) {
            aiCreateContentType = "ai_image";
        } else if (videoAsset != null && imageAsset != null) {
            aiCreateContentType = "ai_image_and_ai_video";
        } else {
            aiCreateContentType = "";
        }

        Map<String, String> params = new LinkedHashMap<>();
        params.put("is_editorpro_ai_create", isEditorproAiCreate);
        // With neither asset the map carries is_editorpro_ai_create "0" and has no
        // ai_create_content_type key at all.
        if (aiCreateContentType.length() > 0) {
            params.put("ai_create_content_type", aiCreateContentType);
        }

        // A missing service, or a null or NONE generation type, produces
        // is_editorpro_ai_video_tool "0" with an empty tool name, so both video-tool keys are
        // always present.
        IAIPlaygroundMobService service = PlaygroundServiceProvider.getService();
        AIGenerationType genType = service != null ? service.getGenerationType(context.editModel) : null;
        if (genType != null && genType != AIGenerationType.NONE) {
            params.put("is_editorpro_ai_video_tool", "1");
            // For example, IMAGE_TO_VIDEO yields "1" and "image_to_video".
            params.put("ai_video_tool_name", AIVideoToolNames.getToolName(genType));
        } else {
            params.put("is_editorpro_ai_video_tool", "0");
            params.put("ai_video_tool_name", "");
        }

        return params;
    }

    @NotNull
    @Override
    public String getTag() {
        return "EditorProAIGCFieldsBuilder";
    }
}
