package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.NotifyRecord;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token capturing ArrayList<NotifyRecord> so such generic lists can be deserialized.
 */
public class NotifyRecordListType extends TypeToken<ArrayList<NotifyRecord>> {
}
