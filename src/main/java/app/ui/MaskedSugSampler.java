/*
 * Samples a share of sessions for masked suggestion reporting and turns the recorded suggestion
 * responses into report parameters. isMaskedSugEnabled decides once and stores the outcome in the
 * static state, which buildMaskedSugMap checks before building anything. The map holds four string
 * values, each a list with one entry per record in records order, so index i under every key
 * refers to the same request.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 脱敏sug上报
 */
public final class MaskedSugSampler {
    /**
     * Read once when the class loads, default 0, and counted in parts per 100000; for example, 500
     * samples about 0.5 percent of sessions, and 0 samples none.
     */
    public static final int sampleRate = SettingsManager.getInstance().getIntValue(31744, 0, "masked_sug_search_sample_rate", true);
    public static SearchLoadState state = SearchLoadState.IDLE;
    public static final CopyOnWriteArrayList<SugRecord> records = new CopyOnWriteArrayList<>();

    public static boolean isMaskedSugEnabled() {
        boolean enable = SettingsManager.getInstance().getBooleanValue(31744, "masked_sug_search", true, false);
        if (!enable) return false;
        // The draw happens only while the state is IDLE, so later calls keep the first decision;
        // when the setting is off, the method returns false and the state stays IDLE.
        if (state == SearchLoadState.IDLE) {
            // The draw falls in 1 to 100000, so random <= sampleRate is true for exactly
            // sampleRate of the 100000 possible values.
            int random = new SecureRandom().nextInt(100000) + 1; // 1-100000
            boolean isLucky = random <= sampleRate;
            state = isLucky ? SearchLoadState.MASKED : SearchLoadState.NORMAL;
        }
        return state == SearchLoadState.MASKED;
    }

    public static Map<String, String> buildMaskedSugMap() {
        // Returns null unless this session was sampled and at least one record exists.
        if (state != SearchLoadState.MASKED || records.isEmpty()) return null;
        try {
            final Map<String, String> extraParams = new LinkedHashMap<>();

            // Each list is rendered with List.toString, so one record holding queries "a" and "b"
            // in order would give "[a, b]".
            List<Object> rawQueries = new ArrayList<>(records.size());
            for (SugRecord record : records) {
                rawQueries.add(record.rawQuery);
            }
            extraParams.put("masked_sug_raw_query", rawQueries.toString());

            List<Object> keywords = new ArrayList<>(records.size());
            for (SugRecord record : records) {
                List<SearchSugEntity> sugList = record.response.sugList;
                if (sugList != null) {
                    List<Object> contents = new ArrayList<>(sugList.size());
                    for (SearchSugEntity sug : sugList) {
                        contents.add(sug.content);
                    }
                    keywords.add(contents);
                } else {
                    keywords.add(Collections.emptyList());
                }
            }
            extraParams.put("masked_sug_keywords", keywords.toString());

            List<Object> types = new ArrayList<>(records.size());
            for (SugRecord record : records) {
                List<SearchSugEntity> sugList = record.response.sugList;
                if (sugList != null) {
                    List<Object> sugTypes = new ArrayList<>(sugList.size());
                    for (SearchSugEntity sug : sugList) {
                        sugTypes.add(SugHighlightUtils.isRichSug(sug) ? "enrich_sug" : "normal_sug");
                    }
                    types.add(sugTypes);
                } else {
                    types.add(Collections.emptyList());
                }
            }
            extraParams.put("masked_sug_type", types.toString());

            List<Object> positions = new ArrayList<>(records.size());
            for (SugRecord record : records) {
                List<SearchSugEntity> sugList = record.response.sugList;
                if (sugList != null) {
                    List<Object> indexes = new ArrayList<>(sugList.size());
                    int position = 0;
                    // Positions are simply 0 to n-1 within each record; a record with three
                    // suggestions gives [0, 1, 2], and one with a null sugList gives [].
                    for (SearchSugEntity ignored : sugList) {
                        indexes.add(position);
                        position++;
                    }
                    positions.add(indexes);
                } else {
                    positions.add(Collections.emptyList());
                }
            }
            extraParams.put("masked_sug_words_position", positions.toString());
            return extraParams;
        } catch (Throwable e) {
            return null;
        }
    }
}
