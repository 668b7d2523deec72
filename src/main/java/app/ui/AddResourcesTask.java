/*
 * Coroutine body that walks a list of preload resources and calls PreloadManager3.preloadAweme for
 * each one whose extras map holds an Aweme under the "AWEME" key. The size passed is
 * preloadSizeBytes from the owning preloader's config. Resources with null extras, no such key, or
 * a value of another type are skipped. invoke makes a fresh instance through create and runs it at
 * once; the body has no suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.im.service.impl.core.IMMediaVideoPreloader$addResources$1", f = "IMMediaVideoPreloader.kt", l = {}, m = "invokeSuspend")
public final class AddResourcesTask extends _0mlP implements Function2 {
    public final List<PreloadResource> $messages;
    public final MediaVideoPreloader this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("IMMediaVideoPreloader@ce33.addResources$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        Iterator it = $messages.iterator();
        while (it.hasNext()) {
            Map<String, Object> extras = ((PreloadResource) it.next()).getExtras();
            Object obj2 = null;
            // Extras may be null, so the lookup is guarded and obj2 stays null.
            if (extras != null) {
                obj2 = extras.get("AWEME");
            }
            // instanceof rejects both null and non-Aweme values, so one bad entry does not stop
            // the loop.
            if (obj2 instanceof Aweme) {
                Aweme aweme = (Aweme) obj2;
                if (aweme != null) {
                    // The size is read from the outer preloader at run time, not captured when the
                    // task was built.
                    PreloadManager3.preloadAweme(this.this$0.config3.preloadSizeBytes, aweme);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("IMMediaVideoPreloader@ce33.addResources$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AddResourcesTask(List<? extends PreloadResource> list, MediaVideoPreloader mediaVideoPreloader, _03KS<? super AddResourcesTask> continuation) {
        super(2, (_03KS) continuation);
        // Unchecked cast of the wildcard list; elements are only read.
        $messages = (List<PreloadResource>) list;
        this$0 = mediaVideoPreloader;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new AddResourcesTask($messages, this$0, (_03KS) continuation);
    }
}
