package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.discover.model.FeedbackMultipleChoice;

import java.util.List;

/**
 * Gson type token that keeps the List<FeedbackMultipleChoice> generic type for JSON parsing.
 */
public final class FeedbackChoiceListTokenB extends TypeToken<List<FeedbackMultipleChoice>> {}
