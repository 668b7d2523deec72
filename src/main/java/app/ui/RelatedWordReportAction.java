/*
 * Click action for a comment related word: given a list argument, it builds entry parameters and
 * opens the Tako entrance through TakoEntranceHelper.openEntrance. Whether passInfo is non-null
 * and isGenerate drives most choices: the enter method, the prompt, and which generate fields
 * enter the maps. Four LinkedHashMaps are built, common, word, generate and default, each merging
 * passInfo's own param map where present. They are passed along with the activity, aweme, track
 * param and screen mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.tako.detail.related.TakoRelatedWordExtPassInfo;
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoAITemplates;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelatedWordReportAction extends LambdaBase implements Function1 {
    public final TakoRelatedWordExtPassInfo passInfo;
    public final String pageSource;
    public final String wordContent;
    public final HostActivity activity;
    public final Aweme aweme;
    public final String trackParam;
    public final String extraFlag;

    public RelatedWordReportAction(TakoRelatedWordExtPassInfo passInfo, String pageSource, String wordContent, HostActivity activity, Aweme aweme, String trackParam, String extraFlag) {
        super(1);
        this.passInfo = passInfo;
        this.pageSource = pageSource;
        this.wordContent = wordContent;
        this.activity = activity;
        this.aweme = aweme;
        this.trackParam = trackParam;
        this.extraFlag = extraFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Integer typeCode;
        // The type code is looked up only when create-unify is enabled; otherwise generateType
        // stays null and is written as an empty string.
        if (AigcCreateUnifyConfig.isCreateUnifyEnabled()) {
            TakoRelatedWordExtPassInfo info = passInfo;
            typeCode = GenerateTypeUtils.toTypeCode(info != null ? info.getTaskType() : null);
        } else {
            typeCode = null;
        }
        String generateType = GenerateTypeUtils.toTypeName(typeCode);
        String enterFrom = TakoServiceDelegate.service.resolveUrl(pageSource);
        String enterMethod = passInfo != null && passInfo.isGenerate() ? "click_comment_related_word_generate" : "click_comment_related_word";
        String takoPrompt;
        // For generate words the prompt is the first AI template's takoPrompt, or null if there is
        // none; other words send the word text itself.
        if (passInfo != null && passInfo.isGenerate()) {
            List<TakoAITemplates> promptTemplates = passInfo.aiTemplates;
            TakoAITemplates promptTemplate;
            if (promptTemplates != null && (promptTemplate = ListUtils.firstOrNull(promptTemplates)) != null) {
                takoPrompt = promptTemplate.takoPrompt;
            } else {
                takoPrompt = null;
            }
        } else {
            takoPrompt = wordContent;
        }
        TakoSendType sendType = TakoSendType.SEND_TYPE_COMMENT_TOP_WORD;
        // Split-screen mode 1 selects the seven split screen type; any other value opens full
        // screen.
        EntranceScreenType screenType = TakoClickMode.getSplitScreenMode() == 1 ? EntranceScreenType.SEVEN_SPLIT_SCREEN : EntranceScreenType.FULL_SCREEN;
        List<TakoAITemplates> aiTemplates;
        TakoAITemplates templates;
        String answerMsg;
        // The answer message comes from the first AI template whether or not the word is a
        // generate word.
        if (passInfo != null && (aiTemplates = passInfo.aiTemplates) != null
                && (templates = ListUtils.firstOrNull(aiTemplates)) != null) {
            answerMsg = templates.answerMsg;
        } else {
            answerMsg = null;
        }

        HashMap commonParams = new LinkedHashMap<>();
        String word = wordContent;
        commonParams.put("words_source", "related_search_anchor_v2");
        // An empty word is dropped, so words_content is added only for non-empty text;
        // wordContent's length is read with no null check.
        if (word.length() <= 0) {
            word = null;
        }
        if (word != null) {
            commonParams.put("words_content", word);
        }
        if (passInfo != null) {
            // Same-named keys in passInfo's map replace words_source or words_content, and the
            // keys written afterwards replace its entries.
            commonParams.putAll(TakoEntranceHelper.toParamMap(passInfo));
        }
        // extraFlag is also read without a null check and is added only when non-empty.
        if (extraFlag.length() > 0) {
            commonParams.put("extra_flag", extraFlag);
        }
        String imprId = passInfo != null ? passInfo.imprId : null;
        // Missing impression and word ids are sent as empty strings rather than left out.
        commonParams.put("impr_id", imprId == null ? "" : imprId);
        String wordId;
        if (passInfo == null || (wordId = passInfo.wordId) == null) {
            wordId = "";
        }
        commonParams.put("word_id", wordId);
        if (passInfo != null && passInfo.isGenerate()) {
            commonParams.put("generate_type", generateType == null ? "" : generateType);
        }
        if (passInfo != null) {
            String qrecJsonInfo = passInfo.qrecJsonInfo;
            // qrec_json_info is added only when it is non-empty.
            if (qrecJsonInfo != null && qrecJsonInfo.length() > 0) {
                commonParams.put("qrec_json_info", qrecJsonInfo);
            }
        }

        HashMap wordParams = new LinkedHashMap<>();
        String wordImprId;
        if (passInfo == null || (wordImprId = passInfo.imprId) == null) {
            wordImprId = "";
        }
        wordParams.put("impr_id", wordImprId);
        String wordWordId;
        if (passInfo == null || (wordWordId = passInfo.wordId) == null) {
            wordWordId = "";
        }
        wordParams.put("word_id", wordWordId);
        // The word map always carries all three keys, with empty strings for missing values.
        wordParams.put("words_content", wordContent == null ? "" : wordContent);

        HashMap generateParams = new LinkedHashMap<>();
        boolean isGenerate;
        if (passInfo != null) {
            generateParams.putAll(TakoEntranceHelper.toParamMap(passInfo));
            isGenerate = passInfo.isGenerate();
        } else {
            isGenerate = false;
        }
        // isGenerate can only be true when passInfo is non-null, which the getTemplateId call
        // below relies on.
        if (isGenerate) {
            generateParams.put("mode", "create_image");
            generateParams.put("mode_source", "after_feed");
            String templateId = passInfo.getTemplateId();
            generateParams.put("template_id", templateId == null ? "" : templateId);
            generateParams.put("generate_type", generateType == null ? "" : generateType);
        }

        HashMap defaultParams = new LinkedHashMap<>();
        if (passInfo != null) {
            defaultParams.putAll(TakoEntranceHelper.toParamMap(passInfo));
            // For generate words the default map gets mode default, while the generate map gets
            // create_image.
            if (passInfo.isGenerate()) {
                defaultParams.put("mode", "default");
                defaultParams.put("mode_source", "after_feed");
            }
        }
        TakoEntranceHelper.openEntrance(activity, aweme, enterFrom, enterMethod, sendType, takoPrompt, list, trackParam,
                screenType, answerMsg, commonParams, wordParams, generateParams, defaultParams, passInfo);
        return Unit.INSTANCE;
    }
}
