/*
 * Gson TypeToken subclass that keeps the element type of List<EcosystemPerceptionInfo> for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.EcosystemPerceptionInfo;

import java.util.List;

public class EcosystemPerceptionInfoListType extends TypeToken<List<EcosystemPerceptionInfo>> {
}
