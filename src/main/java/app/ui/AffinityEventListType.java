/*
 * A Gson TypeToken subclass that captures the generic type List of AffinityEvent, so JSON can be
 * parsed into that list type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.affinity.AffinityEvent;

import java.util.List;

public final class AffinityEventListType extends TypeToken<List<? extends AffinityEvent>> {
}
