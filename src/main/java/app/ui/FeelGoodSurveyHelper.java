/*
 * Builds the parameters and authorization string for a search feedback survey, then hands the
 * survey to registered launchers. prepareSurvey reads a token map from the fragment's search data
 * model. It fills the shared surveyParams map and, when an authorization string could be built,
 * submits a PrepareSurveyCallable to a task executor. showSurvey passes the same surveyParams map
 * object to every listener, so prepareSurvey must run first for launchers to see current values.
 */
package app.ui;

import Y.PrepareSurveyCallable;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.n;
import com.ss.android.ugc.aweme.config.SearchSecurityControlConfig;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class FeelGoodSurveyHelper {
    /**
     * Holds the token type, a space and the token, for example "T abc". Each prepareSurvey call
     * that reaches the token step resets it, and it stays null when either part is missing or
     * empty.
     */
    public String feelGoodAuth;
    /**
     * Launchers are called in the order they were added. addListener drops null arguments but
     * keeps duplicates, so a launcher added twice is called twice.
     */
    public final List<FeelgoodSurveyLauncher> listeners = new ArrayList();
    public final Gson gson = GsonProviderHolder.getGson().getGson();
    /**
     * This one map is cleared and refilled in place by prepareSurvey and passed by reference to
     * the launchers.
     */
    public final Map<String, String> surveyParams = new LinkedHashMap();
    public String surveyCode;

    public final void addListener(FeelgoodSurveyLauncher listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    /**
     * Does nothing unless the satisfaction sheet flag or the level gate allows it and the
     * experiment switch is off. It also does nothing when the data model has no token map, or an
     * empty one.
     */
    public final void prepareSurvey(Fragment fragment) {
        // The method continues if either condition holds. It returns only when both are false.
        if (!SearchSettingsManager.isSatisfactionSheetShown() && !LevelGate2.isAboveZero()) {
            return;
        }
        if (!ExpManager.tachDisabled) {
            FragmentDataOwner searchDataModel = SearchModelProviderCompanion.fromFragment(fragment);
            HashMap<String, Object> feelGoodToken = searchDataModel != null ? searchDataModel.getFeelGoodToken() : null;
            // The token map came from searchDataModel, so that model is non-null for the rest of
            // this block.
            if (feelGoodToken != null && !feelGoodToken.isEmpty()) {
                HashMap<String, Object> tokenMap;
                Object obj = (searchDataModel != null && (tokenMap = searchDataModel.getFeelGoodToken()) != null) ? tokenMap.get("token_type") : null;
                // A token type that is not a String is treated as absent, and the same rule
                // applies to the token below.
                if (!(obj instanceof String)) {
                    obj = null;
                }
                String tokenType = (String) obj;
                Object obj2 = (searchDataModel != null && (tokenMap = searchDataModel.getFeelGoodToken()) != null) ? tokenMap.get("token") : null;
                if (!(obj2 instanceof String)) {
                    obj2 = null;
                }
                String token = (String) obj2;
                // The field is cleared first so that an authorization from an earlier call cannot
                // outlive a token that is now incomplete.
                this.feelGoodAuth = null;
                if (StringUtils.isNotEmpty(token) && StringUtils.isNotEmpty(tokenType)) {
                    this.feelGoodAuth = StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(tokenType).append(' ').append(token));
                }
                // Clearing the map keeps keys from a previous survey out of this one.
                this.surveyParams.clear();
                Map<String, String> map = this.surveyParams;
                String tabName = SearchTypeMapper.getTabName(searchDataModel != null ? searchDataModel.getTabIndex() : 0);
                if (tabName == null) {
                    tabName = "";
                }
                Integer aiValue = SearchSecurityControlConfig.getAiValue();
                Object obj3 = (searchDataModel != null && (tokenMap = searchDataModel.getFeelGoodToken()) != null) ? tokenMap.get("extra") : null;
                String extra = (String) obj3;
                if (extra == null) {
                    extra = "";
                }
                Pair[] pairArr = new Pair[6];
                String searchId;
                if (searchDataModel == null || (searchId = searchDataModel.getSearchId()) == null) {
                    searchId = "";
                }
                pairArr[0] = new Pair<>("search_id", searchId);
                pairArr[1] = new Pair<>("country", RegionProvider7.getRegion());
                pairArr[2] = new Pair<>("search_type", tabName);
                String searchKeyword;
                if (searchDataModel == null || (searchKeyword = searchDataModel.getSearchKeyword()) == null) {
                    searchKeyword = "";
                }
                pairArr[3] = new Pair<>("search_keyword", searchKeyword);
                String enterMethod;
                if (searchDataModel == null || (enterMethod = searchDataModel.getEnterMethod()) == null) {
                    enterMethod = "";
                }
                pairArr[4] = new Pair<>("enter_method", enterMethod);
                // String.valueOf on a null Integer gives the text "null", not an empty string.
                pairArr[5] = new Pair<>("ai", String.valueOf(aiValue));
                Map<String, String> surveyValues = MapUtils.mutableMapOf(pairArr);
                if (SearchUserInfo.shouldShowSurveyQuestion()) {
                    surveyValues.put("search_display_survey_question", String.valueOf(((Number) EffectSettingHolder.lazyValue.getValue()).intValue()));
                }
                // The extra token is a URL-encoded query string of additional survey parameters.
                LinkedHashMap<String, String> extraParams = new LinkedHashMap<>();
                if (StringUtils.isNotEmpty(extra)) {
                    // The extra string is decoded first and then split on '&'. Each part is split
                    // at its first '='.
                    for (String part : (List<String>) StringsKt.LJJL(Uri.decode(extra), new char[]{'&'}, false, 0, 6)) {
                        int separatorIndex = StringsKt.LJJIJLIJ(part, '=', 0, false, 6);
                        // A part with no '=' is skipped. A trailing '=' maps its key to an empty
                        // string, so "a=1&b=&c" gives a=1 and b="".
                        if (separatorIndex >= 0 && separatorIndex < part.length()) {
                            String key = part.substring(0, separatorIndex);
                            int valueStart = separatorIndex + 1;
                            String value = valueStart < part.length() ? part.substring(valueStart) : "";
                            extraParams.put(key, value);
                        }
                    }
                }
                // The extra pairs are added after the base pairs, so an extra key such as
                // search_id replaces the base value. device_id and user_id are put afterwards and
                // therefore always win.
                surveyValues.putAll(extraParams);
                surveyValues.put("device_id", SearchUserInfo.getDeviceId());
                surveyValues.put("user_id", SearchUserInfo.getUserId());
                map.putAll(surveyValues);
                String auth = this.feelGoodAuth;
                // The async preparation is only submitted when both token parts were present.
                if (auth != null) {
                    TaskExecutor9.execute(new PrepareSurveyCallable(this, fragment, auth, 1));
                }
            }
        }
    }

    /**
     * Forwards the fragment, the survey data and the model to every listener, together with the
     * parameters built by the last prepareSurvey call.
     */
    public final void showSurvey(Fragment fragment, n surveyData, FeelgoodSurveyModel model) {
        for (FeelgoodSurveyLauncher launcher : this.listeners) {
            launcher.showSurvey(fragment, surveyData, model, this.surveyParams);
        }
    }
}
