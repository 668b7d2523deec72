package app.ui;

import com.bytedance.android.livesdk.game.model.BriefBenefitInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson TypeToken for a List of BriefBenefitInfo objects.
 */
public final class BriefBenefitInfoListToken
        extends TypeToken<List<? extends BriefBenefitInfo>> {
}
