package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.ug.popup.settings.EcMallSevenSplitContainerParamsTransferConfigSettings;

import java.util.Map;

// Captures the full Map<String, PathConfig> generic type
public final class PathConfigMapToken extends TypeToken<Map<String, ? extends EcMallSevenSplitContainerParamsTransferConfigSettings.PathConfig>> {
}
