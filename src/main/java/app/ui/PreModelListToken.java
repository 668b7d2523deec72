/*
 * Gson TypeToken capturing List<PreModel>, so the element type survives erasure at runtime.
 */
package app.ui;

import com.bytedance.android.btm.impl.setting.PreModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PreModelListToken extends TypeToken<List<PreModel>> {
}
