package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.profile.model.LiveEventStruct;

import java.util.List;

/**
 * Workaround for type erasure when using Gson to deserialize generic types.
 * Provides type token for List of LiveEventStruct.
 */
public class LiveEventListType extends TypeToken<List<LiveEventStruct>> {
}
