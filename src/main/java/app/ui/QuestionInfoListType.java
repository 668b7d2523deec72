/*
 * Gson TypeToken subclass that keeps the List<QuestionInfo> generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.question.QuestionInfo;

import java.util.List;

public class QuestionInfoListType extends TypeToken<List<QuestionInfo>> {
}
