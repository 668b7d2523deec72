package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.explore.data.ExploreCardInsertResultStruct;

import java.util.List;

/**
 * GSON TypeToken for List<ExploreCardInsertResultStruct>.
 */
public final class ExploreCardInsertResultListTypeToken extends TypeToken<List<? extends ExploreCardInsertResultStruct>> {
}
