/*
 * Adapts two unrelated callbacks to the Consumer2 interface, picking one by the kind fixed at
 * construction. Kind 0 records in a user-scoped key-value store that AI content exists, but only
 * when the flag is set and the received list is non-empty. Kind 1 stores a load subscription on an
 * auto music loader, updates its loading flag and posts a LOADING event. Each handler wraps its
 * work in a TraceSection begin and end pair with the same label.
 */
package Y;

import app.ui.AiContentLazyHolder;
import app.ui.Consumer2;
import app.ui.LiveDataUtilsKt;
import app.ui.LoadEvent;
import app.ui.LoadState34;
import app.ui.LoadSubscription;
import app.ui.StaticImageAutoMusicLoader;
import app.ui.TraceSection;
import app.ui.UserScopedCache2;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.AlbumAiContentRepositoryImpl;

import java.util.List;

public class LoadConsumer implements Consumer2 {
    public boolean flag;
    /**
     * Selects the handler in accept; values other than 0 and 1 make accept do nothing.
     */
    public final int kind;
    /**
     * Each handler casts this to the type it expects, so a target of another type fails with
     * ClassCastException.
     */
    public Object target;

    public LoadConsumer(Object target, boolean flag, int i) {
        this.kind = i;
        this.target = target;
        this.flag = flag;
    }

    public static final void fetchAiMediaModel(LoadConsumer consumer, Object obj) {
        TraceSection.begin("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel$2");
        List list = (List) obj;
        // Both conditions must hold; an empty list or a false flag leaves the stored value
        // untouched, and this handler only ever writes true.
        if (consumer.flag && !list.isEmpty()) {
            ((AlbumAiContentRepositoryImpl) consumer.target).getClass();
            ((Keva) ((UserScopedCache2) AiContentLazyHolder.mapLazy.getValue()).get()).storeBoolean("has_ai_content", true);
        }
        TraceSection.end("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel$2");
    }

    public static final void loadMusic(LoadConsumer consumer, Object obj) {
        TraceSection.begin("StaticImageVideoAutoMusicLoader@362b.load$6");
        LoadSubscription subscription = (LoadSubscription) obj;
        StaticImageAutoMusicLoader staticImageAutoMusicLoader = (StaticImageAutoMusicLoader) consumer.target;
        staticImageAutoMusicLoader.loadDisposable = subscription;
        // The loading flag is the inverse of the flag, so a flag of false marks the loader as
        // loading.
        boolean z = !consumer.flag;
        // Only isLoading is written while holding the loader's own lock; loadDisposable above is
        // assigned outside it.
        synchronized (staticImageAutoMusicLoader) {
            staticImageAutoMusicLoader.isLoading = z;
        }
        LiveDataUtilsKt.setLiveDataValue(((StaticImageAutoMusicLoader) consumer.target).loadEventLiveData, new LoadEvent<>(LoadState34.LOADING, null, null, 6));
        TraceSection.end("StaticImageVideoAutoMusicLoader@362b.load$6");
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                fetchAiMediaModel(this, obj);
                return;
            case 1:
                loadMusic(this, obj);
                return;
            default:
                return;
        }
    }
}
