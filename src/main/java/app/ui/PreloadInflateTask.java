/*
 * Preloads views for one PreloadItem6. Over repeatCount rounds it walks the item's layout ids,
 * asks MemoryManager.LJIIIIZZ for a DensityAwarePreloadView, builds the view through the item's
 * container and factory, and hands it to LJIIIZ. The first round also schedules each id's cleanup
 * according to the item's CacheLifetime2. At the end, the item's key joins a five-entry list of
 * recent keys.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.nita.memory.MemoryManager;
import com.ss.android.legoimpl.InitAndInflaterTask;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreloadInflateTask extends LambdaBase implements Function0 {
    public final int repeatCount;
    public final PreloadItem6 item;
    public final Context context;

    public PreloadInflateTask(int repeatCount, Context context, PreloadItem6 item) {
        super(0);
        this.repeatCount = repeatCount;
        this.item = item;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int count = repeatCount;
        // A repeatCount of zero or less inflates nothing, but the key is still recorded below.
        for (int i = 0; i < count; i++) {
            int length = item.getIds().length;
            for (int i2 = 0; i2 < length; i2++) {
                System.currentTimeMillis();
                // A failing gate ends the task at once, so the remaining ids and the recent-key
                // record are all skipped.
                if (!PreloadGate.canPreload(context)) {
                    return Unit.INSTANCE;
                }

                String key = item.getKey();
                int layoutId = item.getIds()[i2];

                MemoryManager memoryManager = MemoryManager.LLJ;
                DensityAwarePreloadView preloadView = memoryManager.LJIIIIZZ(context, layoutId, key);

                // A null result from LJIIIIZZ skips this id entirely, including its cleanup
                // registration.
                if (preloadView != null) {
                    try {
                        ViewGroup createContainer = item.createContainer(context);
                        ViewFactory9 viewFactory = item.getViewFactory();

                        View createView = viewFactory.createView(context, layoutId, createContainer);

                        memoryManager.LJIIIZ(createView, key, layoutId, preloadView);

                    } catch (Exception exc) {
                        if (PreloadEngine.errorHandler != null) {
                            ErrorHandler12.handleError(exc);
                        }
                    }

                    // ViewUtils5.checkMainThread is reached only when PreloadEngine.errorHandler
                    // is set and InitAndInflaterTask.LIZ() returns true.
                    if (PreloadEngine.errorHandler != null) {
                        System.currentTimeMillis();
                        if (InitAndInflaterTask.LIZ()) {
                            Looper.getMainLooper().getThread();
                            ViewUtils5.checkMainThread();
                        }
                    }

                    // 仅在第一轮登记缓存的清理时机
                    if (i == 0) {
                        MemoryManager manager = MemoryManager.LLJ;
                        PreloadItem6 preloadItem = item;
                        Context context2 = context;

                        String itemKey = preloadItem.getKey();
                        // ACTIVITY_DESTORY needs an Activity context. Any other context throws
                        // PreloadException2; it is raised outside the try block, so it leaves
                        // invoke uncaught.
                        if (preloadItem.getTtlType() == CacheLifetime2.ACTIVITY_DESTORY) {
                            if (!(context2 instanceof Activity)) {
                                throw new PreloadException2("NitaView with non activity context, can not be cleared with TtlType.ACTIVITY_DESTORY");
                            }
                            MemoryManager.LJFF(context2, preloadItem);
                        } else {
                            // Timed lifetimes also go through LJFF and then get a delayed message.
                            MemoryManager.LJFF(context2, preloadItem);
                            // manager is the Handler target. The message carries the key in obj,
                            // the layout id in what, and LJIILLIIL's result in arg1.
                            Message obtain = Message.obtain(manager);
                            obtain.obj = itemKey;
                            obtain.what = layoutId;
                            obtain.arg1 = manager.LJIILLIIL(context2, itemKey, false);

                            CacheLifetime2 ttlType = preloadItem.getTtlType();
                            // Ordinals follow declaration order: 1 is SHORT at 15000 ms and 2 is
                            // LONG at 60000 ms. INFINITE, ordinal 0, sends nothing, so its
                            // obtained Message is never sent.
                            int ordinal = ttlType.ordinal();
                            if (ordinal == 1) {
                                manager.sendMessageDelayed(obtain, CacheLifetime2.SHORT.getDelay());
                            } else if (ordinal == 2) {
                                manager.sendMessageDelayed(obtain, CacheLifetime2.LONG.getDelay());
                            }
                        }

                        // cleanupTask is queued only when LLILL holds more than 100 entries; at
                        // exactly 100 nothing is queued.
                        if (MemoryManager.LLILL.size() > 100) {
                            ThreadPools.defaultPool.getExecutor().execute(ThreadPoolTask.cleanupTask);
                        }
                    }
                }
            }
        }

        String string = item.getKey();

        // 只保留最近 5 个 key
        synchronized (MemoryManager.LLILZIL) {
            ArrayList<String> list = MemoryManager.LLILLJJLI;
            // Dropping index 0 before adding keeps the list oldest-first at five: with a to e
            // stored, adding f leaves b to f. Repeated keys are not merged.
            if (list.size() == 5) {
                list.remove(0);
            }
            list.add(string);
        }
        return Unit.INSTANCE;
    }
}
