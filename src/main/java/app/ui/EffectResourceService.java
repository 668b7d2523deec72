/*
 * Declares the operations a resource panel uses to fetch, download, check and remove effects and
 * to clear their cache. Fetch results arrive through an InspirationResultCallback, a Function1 or
 * an IFetchEffectListListener, depending on the lookup: by category, by context and keyword, by
 * type, or by a list of ids. setCategoryListener accepts a CategoryFetchCallback.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public interface EffectResourceService {
    public ArrayList getDownloadedList();

    public EditorProHostFactory getResourceConfig();

    public ArrayList getEffectList();

    public void clearCache();

    public void downloadEffect(EffectTask task, String effectId);

    public void fetchEffects(String categoryId, boolean isRefresh, boolean isCache, boolean isPreload, InspirationResultCallback<ResourceItem> callback);

    public void fetchEffectsForContext(Context context, String keyword, String platform, InspirationResultCallback<ResourceItem> callback);

    public void fetchEffectsByCategory(String categoryId, String platform, InspirationResultCallback<ResourceItem> callback);

    public void fetchEffectsByType(int category, String keyword, String extra, Function1 callback);

    public void fetchEffectsByIds(ArrayList<String> effectIds, String cursor, boolean isCache, IFetchEffectListListener listener);

    public boolean isEffectDownloaded(String effectId);

    public void removeEffect(String effectId);

    public void setCategoryListener(CategoryFetchCallback callback);
}
