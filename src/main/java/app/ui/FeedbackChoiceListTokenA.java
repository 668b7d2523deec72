package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.discover.model.FeedbackMultipleChoice;

import java.util.List;

/**
 * Gson type token for reading a JSON array as a List of FeedbackMultipleChoice objects.
 */
public final class FeedbackChoiceListTokenA extends TypeToken<List<FeedbackMultipleChoice>> {
}
