package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.commercialize.live.leadgen.BALeadsGenModel;

// Gson TypeToken: captures the generic parameter via the superclass type at runtime.
public final class LeadsGenModelTypeToken extends TypeToken<BALeadsGenModel> {
}
