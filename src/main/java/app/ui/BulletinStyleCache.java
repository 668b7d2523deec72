/*
 * Process-wide map from string keys to bulletin style structs, kept in insertion order, behind a
 * singleton instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleStruct;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BulletinStyleCache {
    public static final BulletinStyleCache INSTANCE = new BulletinStyleCache();
    public static final Map<String, BulletinStyleStruct> styles = new LinkedHashMap<>();
}
