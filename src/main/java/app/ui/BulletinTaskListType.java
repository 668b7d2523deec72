/*
 * Gson TypeToken subclass that captures List<? extends BulletinTaskData>, so the generic element
 * type survives erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinTaskData;

import java.util.List;

public final class BulletinTaskListType extends TypeToken<List<? extends BulletinTaskData>> {}
