/*
 * Gson type token for a list of enlarged-info models, captured with an upper-bounded wildcard as
 * its element type.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionSEIModel$EnlargedInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CompetitionEnlargedInfoListToken extends TypeToken<List<? extends CompetitionSEIModel$EnlargedInfo>> {
}
