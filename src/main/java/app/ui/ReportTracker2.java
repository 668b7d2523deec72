/*
 * Copies page flags from an ItemMobParam's extra-params map into report payloads and builds the
 * sug_report_confirm event. addPageFlags writes into a JSON object and addEventFlags into a search
 * event. reportSugConfirm fills a SugReportConfirm from the word, the item parameters, the current
 * search state and the tracker's event map, adds the event flags, then reports it.
 */
package app.ui;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.discover.model.suggest.Word;

import java.util.Map;

public final class ReportTracker2 {
    public static final ReportTracker2 INSTANCE = new ReportTracker2();

    /**
     * Each flag is copied only when extra, its extra-params map and the flag's value are all
     * non-null; a missing flag leaves params untouched. Example: extra params {is_inner: "1",
     * design_type: "card"} add only is_inner="1" and design_type="card". getExtraParams is called
     * again for each flag.
     */
    public static void addPageFlags(JsonObject params, ItemMobParam extra) {
        if (extra != null) {
            Map<String, String> extraParams2 = extra.getExtraParams();
            if (extraParams2 != null) {
                String value = extraParams2.get("is_inner");
                if (value != null) {
                    params.addProperty("is_inner", value);
                }
            }
            Map<String, String> extraParams3 = extra.getExtraParams();
            if (extraParams3 != null) {
                String value = extraParams3.get("is_page");
                if (value != null) {
                    params.addProperty("is_page", value);
                }
            }
        }
        // The first block copies is_inner and is_page; this block copies token_type, is_llm_page
        // and design_type, and addProperty replaces any property of the same name.
        if (extra != null) {
            Map<String, String> extraParams4 = extra.getExtraParams();
            if (extraParams4 != null) {
                String value = extraParams4.get("token_type");
                if (value != null) {
                    params.addProperty("token_type", value);
                }
            }
            Map<String, String> extraParams5 = extra.getExtraParams();
            if (extraParams5 != null) {
                String value = extraParams5.get("is_llm_page");
                if (value != null) {
                    params.addProperty("is_llm_page", value);
                }
            }
            Map<String, String> extraParams6 = extra.getExtraParams();
            if (extraParams6 != null) {
                String value = extraParams6.get("design_type");
                if (value != null) {
                    params.addProperty("design_type", value);
                }
            }
            Map<String, String> extraParams7 = extra.getExtraParams();
            if (extraParams7 != null) {
                String value = extraParams7.get("token_type");
                if (value != null) {
                    params.addProperty("token_type", value);
                }
            }
        }
    }

    /**
     * Follows the same null rules as addPageFlags, copying is_inner, is_page, token_type,
     * is_llm_page and design_type into the event with put. A null extra adds nothing, and event
     * must be non-null whenever a flag is present.
     */
    public static void addEventFlags(BaseSearchEvent event, ItemMobParam extra) {
        if (extra != null) {
            Map<String, String> extraParams = extra.getExtraParams();
            if (extraParams != null) {
                String value = extraParams.get("is_inner");
                if (value != null) {
                    event.put("is_inner", value);
                }
            }
            Map<String, String> extraParams2 = extra.getExtraParams();
            if (extraParams2 != null) {
                String value = extraParams2.get("is_page");
                if (value != null) {
                    event.put("is_page", value);
                }
            }
            Map<String, String> extraParams3 = extra.getExtraParams();
            if (extraParams3 != null) {
                String value = extraParams3.get("token_type");
                if (value != null) {
                    event.put("token_type", value);
                }
            }
            Map<String, String> extraParams4 = extra.getExtraParams();
            if (extraParams4 != null) {
                String value = extraParams4.get("is_llm_page");
                if (value != null) {
                    event.put("is_llm_page", value);
                }
            }
            Map<String, String> extraParams5 = extra.getExtraParams();
            if (extraParams5 != null) {
                String value = extraParams5.get("design_type");
                if (value != null) {
                    event.put("design_type", value);
                }
            }
        }
    }

    /**
     * Each field tolerates a null word or itemMobParam by passing null for the value that depends
     * on it, and wordsLabel is added only when non-null. The search state and its keyword must be
     * non-null, since keyword.length() is called directly.
     */
    public static void reportSugConfirm(Word word, ItemMobParam itemMobParam, String buttonType, String wordsSource, String feedbackId, String wordsLabel, String eventSource) {
        String pageSource;
        SugReportConfirm sugReportConfirm = new SugReportConfirm();
        String sugType = null;
        sugReportConfirm.DEFAULT_VALUE("raw_query", itemMobParam != null ? itemMobParam.rawQuery : null);
        sugReportConfirm.DEFAULT_VALUE("words_content", word != null ? word.getWord() : null);
        // The word position is boxed, so a missing word passes null rather than 0.
        sugReportConfirm.setWordsPosition(word != null ? Integer.valueOf(word.getWordPosition()) : null);
        sugReportConfirm.DEFAULT_VALUE("impr_id", itemMobParam != null ? itemMobParam.imprId : null);
        sugReportConfirm.DEFAULT_VALUE("group_id", word != null ? word.getId() : null);
        sugReportConfirm.setEnterGroupId(itemMobParam != null ? itemMobParam.enterGroupId : null);
        sugReportConfirm.DEFAULT_VALUE("button_type", buttonType);
        sugReportConfirm.DEFAULT_VALUE("words_source", wordsSource);
        if (wordsLabel != null) {
            sugReportConfirm.put("words_label", wordsLabel);
        }
        String keyword = ((SearchState) SearchContextAbilityKt.getSearchAbility().getSearchStateHolder().getState()).keyword;
        // An empty search keyword falls back to the page source, and to "" when that is missing
        // too. Example: keyword "" with pageSource "home" gives search position "home", while
        // keyword "cats" stays "cats".
        if (keyword.length() == 0) {
            if (itemMobParam != null) {
                pageSource = itemMobParam.pageSource;
                if (pageSource == null) {
                    pageSource = "";
                }
            } else {
                pageSource = "";
            }
            keyword = pageSource;
        }
        sugReportConfirm.setSearchPosition(keyword);
        // Tracker entries for eventSource are copied unless their value fails
        // StringParser.isNotEmpty; a null map adds nothing.
        Map<String, String> eventMap = SearchServiceDelegate.tracker.getEventMap(eventSource);
        if (eventMap != null) {
            for (Map.Entry<String, String> entry : eventMap.entrySet()) {
                Object value = entry.getValue();
                if (!StringParser.isNotEmpty((String) value)) {
                    value = null;
                }
                if (value != null) {
                    sugReportConfirm.DEFAULT_VALUE(entry.getKey(), entry.getValue());
                }
            }
        }
        // query_recommend is added only when present; sug_type is always written, as null when
        // itemMobParam is null.
        if (itemMobParam != null) {
            String queryRecommend = itemMobParam.queryRecommend;
            if (queryRecommend != null) {
                sugReportConfirm.DEFAULT_VALUE("query_recommend", queryRecommend);
            }
            sugType = itemMobParam.sugType;
        }
        sugReportConfirm.DEFAULT_VALUE("sug_type", sugType);
        // The extra-param flags are added before the two filtered values, so feedback_id and
        // design_type from itemMobParam.designType are handled last, both with IDENTITY_FORMATTER.
        addEventFlags(sugReportConfirm, itemMobParam);
        ValueFormatter valueFormatter = ValueFormatters.IDENTITY_FORMATTER;
        sugReportConfirm.putFiltered("feedback_id", feedbackId, valueFormatter);
        sugReportConfirm.putFiltered("design_type", itemMobParam != null ? itemMobParam.designType : null, valueFormatter);
        // Reporting is the final step, so nothing is sent if an earlier call throws.
        sugReportConfirm.report();
    }
}
