/*
 * Gson TypeToken subclass that captures List<? extends InterestTag>, so the element type survives
 * erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.service.interest.model.InterestTag;

import java.util.List;

public final class InterestTagListType extends TypeToken<List<? extends InterestTag>> {
}
