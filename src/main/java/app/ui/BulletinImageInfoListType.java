/*
 * Gson TypeToken subclass capturing List<? extends BulletinImageInfo> for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinImageInfo;

import java.util.List;

public final class BulletinImageInfoListType extends TypeToken<List<? extends BulletinImageInfo>> {
}
