/*
 * Gson type token capturing List<FeedbackMultipleChoice> so generic JSON lists can be
 * deserialized.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.discover.model.FeedbackMultipleChoice;

import java.util.List;

public final class FeedbackChoiceListTypeA extends TypeToken<List<FeedbackMultipleChoice>> {
}
