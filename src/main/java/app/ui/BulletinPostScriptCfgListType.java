/*
 * Gson TypeToken for a list whose elements are BulletinPostScriptCfg or a subtype, kept at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPostScriptCfg;

import java.util.List;

public final class BulletinPostScriptCfgListType extends TypeToken<List<? extends BulletinPostScriptCfg>> {
}
