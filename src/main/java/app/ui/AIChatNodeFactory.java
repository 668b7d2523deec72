/*
 * Builds AIChatGenNode values for the chat generation flow from two sources: a map of string
 * extras, and IM messages. createNode reads image counts, prompt fields, model names and durations
 * out of the map, and uses getDurationMs to turn second values into millisecond strings when
 * experiment flag bits are set. toGenNode switches on the message type and parses the matching
 * card template: bot and error cards go through createNode, user cards are built directly with a
 * media list, and anything unparsed yields a bare node. withSrcInfo returns node.copy with source
 * info attached and progress set to 100.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenAlgoModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNodeSrcInfo;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPerfModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt;
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetBotCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetErrorCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetUserCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;
import com.ss.android.ugc.aweme.im.message.template.component.VisualPoetPictureStructComponent;
import com.ss.android.ugc.aweme.im.message.template.component.VisualPoetUserComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** 构造 [AIChatGenNode] 节点辅助方法 */
public final class AIChatNodeFactory {

    /**
     * 构造节点
     *
     * @param taskId 任务 ID
     * @param progress 进度
     * @param extraMap 额外信息
     */
    public static final AIChatGenNode createNode(String taskId, int progress, Map extraMap) {
        // The three image counts start at 0 and change only when extraMap supplies a usable value,
        // so a null extraMap leaves all of them at 0.
        int contextOriginImageCount = 0;
        int contextPreloadImageCount = 0;
        int contextUserUploadImageCount = 0;
        // Every lookup in this method casts the value to String, so entries under these keys must
        // be Strings or absent, or a ClassCastException is thrown.
        String type = extraMap != null ? ((String) extraMap.get("generate_type")) : null;
        // The null check matters because a switch on a null String throws NullPointerException;
        // with it, a missing generate_type simply keeps the count at 0.
        if (type != null) {
            // generate_type picks the default origin image count: "3" and "4" give 1, "5" gives 2,
            // and any other string gives 0.
            switch (type) {
                case "3":
                    // Intentional fallthrough.
                case "4":
                    contextOriginImageCount = 1;
                    break;
                case "5":
                    contextOriginImageCount = 2;
                    break;
                default:
                    contextOriginImageCount = 0;
                    break;
            }
        }
        // 图片数量优先使用当前参数传入的
        if (extraMap != null) {
            // pic_cnt takes precedence over generate_type whenever StringParser turns it into an
            // Integer: generate_type "5" with pic_cnt "3" ends at 3, while a pic_cnt that parses
            // to null keeps the 2.
            String picCnt = (String) extraMap.get("pic_cnt");
            Integer picCntNum = picCnt != null ? StringParser.toIntOrNull(picCnt) : null;
            if (picCntNum != null) {
                contextOriginImageCount = picCntNum;
            }
        }
        String promptId = extraMap != null ? ((String) extraMap.get("prompt_id")) : null;
        String promptType = extraMap != null ? ((String) extraMap.get("prompt_type")) : null;
        String promptText = extraMap != null ? ((String) extraMap.get("prompt_text")) : null;
        String promptUri = extraMap != null ? ((String) extraMap.get("prompt_uri")) : null;
        String iconUri = extraMap != null ? ((String) extraMap.get("icon_uri")) : null;
        if (extraMap != null) {
            // preload_image_cnt, and upload_image_status below, follow the same rule: a parsed
            // Integer replaces the default 0, otherwise the count stays 0.
            String preloadImageCnt = (String) extraMap.get("preload_image_cnt");
            Integer preloadCount = preloadImageCnt != null ? StringParser.toIntOrNull(preloadImageCnt) : null;
            if (preloadCount != null) {
                contextPreloadImageCount = preloadCount;
            }
        }
        if (extraMap != null) {
            String uploadStatus = (String) extraMap.get("upload_image_status");
            Integer uploadCount = uploadStatus != null ? StringParser.toIntOrNull(uploadStatus) : null;
            if (uploadCount != null) {
                contextUserUploadImageCount = uploadCount;
            }
        }

        // preload_image_status is kept as raw text and is not parsed, unlike the neighbouring
        // count keys.
        String preloadImageSource =
                extraMap != null ? (String) extraMap.get("preload_image_status") : null;

        // A new random prompt uuid is made on each call, so two nodes built from the same map
        // still get distinct prompt ids.
        String promptUuid = UUID.randomUUID().toString();
        AIChatGenPrompt promptInfo =
                new AIChatGenPrompt(
                        promptUuid,
                        promptText,
                        promptType,
                        promptId,
                        promptUri,
                        iconUri
                );

        String intentionModel = extraMap != null ? ((String) extraMap.get("intention_model")) : null;
        String generateModel = extraMap != null ? ((String) extraMap.get("generate_model")) : null;
        String vpModel = extraMap != null ? ((String) extraMap.get("vp_model")) : null;
        AIChatGenAlgoModel modelInfo =
                new AIChatGenAlgoModel(intentionModel, generateModel, vpModel);
        // By default the three durations are copied verbatim from the map; flag bit 1 below
        // replaces them with getDurationMs results, which are millisecond strings.
        String taskDurationMs = extraMap != null ? (String) extraMap.get("task_duration") : null;
        String generateDurationMs = extraMap != null ? (String) extraMap.get("generate_duration") : null;
        String intentionDurationMs =
                extraMap != null ? (String) extraMap.get("intention_duration") : null;
        // ExperimentFlags5.getFlags is read separately for each bit, so bit 1 (duration
        // conversion) and bit 2 (extra perf fields) act independently.
        if ((ExperimentFlags5.getFlags() & 1) != 0) {
            taskDurationMs = extraMap != null ? getDurationMs("task_duration", extraMap) : null;
            generateDurationMs =
                    extraMap != null ? getDurationMs("generate_duration", extraMap) : null;
            intentionDurationMs =
                    extraMap != null ? getDurationMs("intention_duration", extraMap) : null;
        }
        AIChatGenPerfModel perfInfo;
        if ((ExperimentFlags5.getFlags() & 2) != 0) {
            // These calls pass extraMap without a null check because getDurationMs returns null
            // for a null map. The key mapping matters: output_moderation_duration fills the
            // content moderation slot and image_convert_duration fills the postprocessing slot.
            String inputModerationDurationMs = getDurationMs("input_moderation_duration", extraMap);
            String contentModerationDurationMs = getDurationMs("output_moderation_duration", extraMap);
            String postprocDurationMs = getDurationMs("image_convert_duration", extraMap);
            perfInfo =
                    new AIChatGenPerfModel(
                            null,
                            taskDurationMs != null ? taskDurationMs : null,
                            intentionDurationMs != null ? intentionDurationMs : null,
                            generateDurationMs != null ? generateDurationMs : null,
                            inputModerationDurationMs != null ? inputModerationDurationMs : null,
                            contentModerationDurationMs != null ? contentModerationDurationMs : null,
                            postprocDurationMs != null ? postprocDurationMs : null
                    );
        } else {
            // Without bit 2 the last three perf slots stay null, and the first slot is null in
            // both branches.
            perfInfo =
                    new AIChatGenPerfModel(
                            null,
                            taskDurationMs != null ? taskDurationMs : null,
                            intentionDurationMs != null ? intentionDurationMs : null,
                            generateDurationMs != null ? generateDurationMs : null,
                            null,
                            null,
                            null
                    );
        }
        // task_type and client_task_id pass through as raw strings; a missing key or a null map
        // gives null.
        String taskType = extraMap != null ? ((String) extraMap.get("task_type")) : null;
        String clientTaskId = extraMap != null && ((String) extraMap.get("client_task_id")) != null ? (String) extraMap.get("client_task_id") : null;
        // The node gets its own random uuid. Source info, media list and download state are null
        // here; withSrcInfo is the method that fills source info and download state on a copy.
        return new AIChatGenNode(
                UUID.randomUUID().toString(),
                null,
                promptInfo,
                null,
                contextOriginImageCount,
                modelInfo,
                taskId,
                clientTaskId,
                taskType,
                perfInfo,
                null,
                progress,
                contextPreloadImageCount,
                contextUserUploadImageCount,
                preloadImageSource
        );
    }

    /**
     * Parses the string under key as seconds and returns whole milliseconds as a string, or null
     * when the map is null, the key is absent, or FloatParser yields no value.
     */
    public static final String getDurationMs(String key, Map map) {
        if (map != null) {
            String taskDuration = (String) map.get(key);
            if (taskDuration != null) {
                Double taskDurationSnd = FloatParser.toDoubleOrNull(taskDuration);
                if (taskDurationSnd != null) {
                    // The cast truncates toward zero: "1.2345" becomes about 1234.5 and then
                    // "1234", and "-0.0015" becomes "-1". Values beyond the long range clamp to
                    // Long.MIN_VALUE or Long.MAX_VALUE under Java's conversion rules.
                    long durationMs = (long) (taskDurationSnd * 1000);
                    return (String.valueOf(durationMs));
                }
            }
        }
        return null;
    }

    /**
     * 通过节点信息转化为图片已下载的结果节点
     *
     * @param url 图片源信息
     * @param width 图片源宽度
     * @param height 图片源高度
     * @param hasDownLoad 源信息是否已下载好
     * @return 新节点
     */
    public static final AIChatGenNode withSrcInfo(
            AIChatGenNode node, String url, int width, int height, Boolean hasDownLoad) {
        // node must be non-null. The result is a new node from node.copy, and every field carries
        // over except three: the source info built from url, width and height; the download flag,
        // which may be null as a Boolean; and progress, which is forced to 100.
        AIChatGenNodeSrcInfo srcInfo = new AIChatGenNodeSrcInfo(url, width, height);
        AIChatGenNode res = node.copy(
                node.uuid,
                srcInfo,
                node.prompt,
                node.contextMediaList,
                node.contextOriginImageCount,
                node.modelInfo,
                node.taskId,
                node.clientTaskId,
                node.taskType,
                node.perfInfo,
                hasDownLoad,
                100,
                node.contextPreloadImageCount,
                node.contextUserUploadImageCount,
                node.contextPreloadImageSource
        );
        // The copied node is logged as text under toImageResultDownloadedNode before it is
        // returned.
        AiChatLogger2.log("toImageResultDownloadedNode", String.valueOf(res));
        return res;
    }

    /**
     * 消息转节点
     *
     * @param message 消息
     * @return 节点
     */
    public static final AIChatGenNode toGenNode(ChatMessage4 message) {
        // Only types 1819, 1820 and 1821 are handled, each parsed into its card template; when
        // TemplateParser returns null, or for any other type, control falls through to the bare
        // node at the end.
        if (message.getMsgType() == 1819) {
            VisualPoetUserCardTemplate template = (VisualPoetUserCardTemplate) TemplateParser.parse(message);
            if (template != null) {
                Keva repo = VisualPoetMessageUtils.readTimeRepo;
                int contextOriginImageCount;
                if (message.getMsgType() != 1819) {
                    contextOriginImageCount = 0;
                } else {
                    VisualPoetUserCardTemplate tpl = (VisualPoetUserCardTemplate) TemplateParser.parse(message);
                    // The origin image count is the larger of two tallies: attachments whose
                    // getIndex is 0, and pictures in the template's user component. For example,
                    // two index-0 attachments and three pictures give 3, and with no attachments
                    // and no pictures the count is 0.
                    int attachmentCount = 0;
                    List<Attachment> attachments = message.getAttachments();
                    if (attachments != null) {
                        ArrayList<Object> destination = new ArrayList<>();
                        for (Object element : attachments) {
                            // Every attachment element is cast to Attachment before its index is
                            // checked.
                            if (((Attachment) element).getIndex() == 0) {
                                destination.add(element);
                            }
                        }
                        attachmentCount = destination.size();
                    }
                    int structCount = 0;
                    if (tpl != null) {
                        VisualPoetUserComponent userComponent = tpl.userContentComponent;
                        if (userComponent != null) {
                            List<VisualPoetPictureStructComponent> images = userComponent.images;
                            if (images != null) {
                                structCount = images.size();
                            }
                        }
                    }
                    contextOriginImageCount = Math.max(attachmentCount, structCount);
                }

                int contextPreloadImageCount = 0;
                int contextUserUploadImageCount = 0;
                String preloadImageSource = null;

                String type = null;
                // prompt_type comes from the template extras; without extras the prompt type stays
                // null.
                Map extra = template.extra;
                if (extra != null) {
                    type = (String) extra.get("prompt_type");
                }

                // The template must carry a userContentComponent, because it is dereferenced
                // without a check; its text and promptUri feed the prompt.
                VisualPoetUserComponent userComponent = template.userContentComponent;
                String text = userComponent.text;
                String icon = userComponent.promptUri;

                Map extraV2 = template.extra;
                if (extraV2 != null) {
                    // Extras are read the same way as in createNode: counts parse to Integers or
                    // stay 0, and preload_image_status stays raw text or null.
                    String preloadImageCnt = (String) extraV2.get("preload_image_cnt");
                    if (preloadImageCnt != null) {
                        Integer preloadCount = StringParser.toIntOrNull(preloadImageCnt);
                        if (preloadCount != null) {
                            contextPreloadImageCount = preloadCount;
                        }
                    }
                }
                Map extraV3 = template.extra;
                if (extraV3 != null) {
                    String uploadStatus = (String) extraV3.get("upload_image_status");
                    if (uploadStatus != null) {
                        Integer uploadCount = StringParser.toIntOrNull(uploadStatus);
                        if (uploadCount != null) {
                            contextUserUploadImageCount = uploadCount;
                        }
                    }
                }
                Map extraV4 = template.extra;
                if (extraV4 != null) {
                    preloadImageSource = (String) extraV4.get("preload_image_status");
                }

                String promptUuid = UUID.randomUUID().toString();
                // promptUri fills the same argument position that createNode gives prompt_uri; the
                // prompt id and the last argument stay null here.
                AIChatGenPrompt prompt = new AIChatGenPrompt(promptUuid, text, type, null, icon, null);
                // media stays null when images is null or empty. Each picture
                // contributes only its first URL. A missing URL becomes "" and a missing
                // resolution gives 0x0.
                ArrayList<AIChatGenNodeSrcInfo> media = null;
                List<VisualPoetPictureStructComponent> images = template.userContentComponent.images;
                if (images != null && !images.isEmpty()) {
                    media = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(images, 10));
                    for (VisualPoetPictureStructComponent component : images) {
                        // Each picture must have a non-null image, since image.urls and
                        // image.resolution are read from it.
                        String url = ListUtils17.firstOrNull(component.image.urls);
                        int width = 0;
                        int height = 0;
                        if (url == null) {
                            url = "";
                        }
                        if (component.image.resolution != null) {
                            ResolutionComponent resolution = component.image.resolution;
                            width = resolution.width;
                            height = resolution.height;
                        }
                        media.add(new AIChatGenNodeSrcInfo(url, width, height));
                    }
                }
                String res = UUID.randomUUID().toString();
                // User-message nodes carry the prompt, media and image counts but no model, task
                // ids, perf info or download state, and progress is 0.
                AIChatGenNode node =
                        new AIChatGenNode(
                                res,
                                null,
                                prompt,
                                (List<AIChatGenNodeSrcInfo>) media,
                                contextOriginImageCount,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0,
                                contextPreloadImageCount,
                                contextUserUploadImageCount,
                                preloadImageSource
                        );
                AiChatLogger2.log("VisualPoetUserCardTemplate.toNewAIChatGenNode", String.valueOf(node));
                return node;
            }
        } else if (message.getMsgType() == 1820) {
            VisualPoetBotCardTemplate template = (VisualPoetBotCardTemplate) TemplateParser.parse(message);
            if (template != null) {
                // Bot cards pass their task id, the picture component's progress and their extras
                // to createNode, so botPictureComponent must be non-null.
                AIChatGenNode node = createNode(template.taskId, template.botPictureComponent.progress, template.extra);
                AiChatLogger2.log("VisualPoetBotCardTemplate.toNewAIChatGenNode", String.valueOf(node));
                return node;
            }
        } else if (message.getMsgType() == 1821) {
            VisualPoetErrorCardTemplate template = (VisualPoetErrorCardTemplate) TemplateParser.parse(message);
            if (template != null) {
                // Error cards take the same createNode path with progress fixed at 0.
                AIChatGenNode node = createNode(template.taskId, 0, template.extra);
                AiChatLogger2.log("VisualPoetErrorCardTemplate.toNewAIChatGenNode", String.valueOf(node));
                return node;
            }
        }

        // Fallback node: a random uuid and progress 0, with every other field null.
        String res = UUID.randomUUID().toString();
        return new AIChatGenNode(
                res,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null
        );
    }
}
