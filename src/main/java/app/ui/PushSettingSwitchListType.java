/*
 * Gson TypeToken subclass that keeps the element type of List<PushSettingSwitchModel> for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettingSwitchModel;

import java.util.List;

public class PushSettingSwitchListType extends TypeToken<List<PushSettingSwitchModel>> {
}
