/*
 * Takes the first survey data item from a primary array, or from a fallback array if the primary
 * is empty, and records in surveySource which one was used. From that item it gives the survey id
 * and the schema of the matching dislike template. Each getter calls getSurveyDataItem again, so
 * surveySource reflects the most recent call.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.comment.experiment.CommentSurveyDataItem;
import com.ss.android.ugc.aweme.comment.experiment.CommentSurveyTemplate;
import com.ss.android.ugc.aweme.comment.experiment.FeedSurvey;

public final class CommentSurveyHelper2 {
    /**
     * This is 1 after an item came from the primary array and 2 after one came from the fallback.
     * It stays unchanged when both arrays are empty.
     */
    public static int surveySource;

    public static String getSurveySchema() {
        String surveyKey = null;
        CommentSurveyDataItem currentSurveyDataItem = getSurveyDataItem();
        if (currentSurveyDataItem != null) {
            FeedSurvey fixedSurvey = currentSurveyDataItem.fixedSurvey;
            if (fixedSurvey != null) {
                surveyKey = fixedSurvey.getSurveyKey();
            }
        }
        // With no item or survey key, surveyKey stays null, and TextUtils.equals then matches only
        // a template whose id is also null.
        for (CommentSurveyTemplate parseTemplateById : DislikeSurveyTemplates.templates) {
            if (TextUtils.equals(parseTemplateById.id, surveyKey)) {
                // The first matching template wins, and a null schema becomes an empty string.
                return parseTemplateById.schema != null ? parseTemplateById.schema : "";
            }
        }
        return "";
    }

    public static CommentSurveyDataItem getSurveyDataItem() {
        CommentSurveyDataItem[] commentSurveyDataItemArr = CommentSurveyPrimary.items;
        if (commentSurveyDataItemArr.length == 0) {
            commentSurveyDataItemArr = CommentSurveyFallback.items;
            if (commentSurveyDataItemArr.length == 0) {
                return null;
            }
            surveySource = 2;
            return commentSurveyDataItemArr[0];
        }
        surveySource = 1;
        return commentSurveyDataItemArr[0];
    }

    public static String getSurveyId() {
        CommentSurveyDataItem currentSurveyDataItem = getSurveyDataItem();
        if (currentSurveyDataItem != null) {
            FeedSurvey fixedSurvey = currentSurveyDataItem.fixedSurvey;
            if (fixedSurvey != null) {
                String id = fixedSurvey.getId();
                if (id != null) {
                    return id;
                }
            }
        }
        // Returns an empty string when the item, its fixed survey or the id is null.
        return "";
    }
}
